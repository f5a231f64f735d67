/*
 * Declares the model slot and the inflate and bind entry points for the empty-sessions layout. The
 * layout exposes no view fields of its own; the subclass keeps its views private and does the
 * binding. The short overloads forward the default DataBindingComponent to the deprecated ones,
 * which fix the layout to R.layout.sessions_empty_container.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.sessions.SessionsEmptyContainerModel;

public abstract class SessionsEmptyContainerBinding extends ViewDataBinding {

  /**
   * Set through the subclass's setEmptyContainer; getEmptyContainer returns it, and it is null
   * until set.
   */
  @Bindable
  protected SessionsEmptyContainerModel mEmptyContainer;

  public SessionsEmptyContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view arguments are passed, since callers reach the views only through the model.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEmptyContainer(@Nullable SessionsEmptyContainerModel emptyContainer);

  @Nullable
  public SessionsEmptyContainerModel getEmptyContainer() {
    return mEmptyContainer;
  }

  @NonNull
  public static SessionsEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionsEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SessionsEmptyContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionsEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionsEmptyContainerBinding>inflateInternal(inflater, R.layout.sessions_empty_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SessionsEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view stands alone.
    return ViewDataBinding.<SessionsEmptyContainerBinding>inflateInternal(inflater, R.layout.sessions_empty_container, null, false, component);
  }

  @Deprecated
  public static SessionsEmptyContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SessionsEmptyContainerBinding)bind(component, view, R.layout.sessions_empty_container);
  }
}
