/*
 * Declares the binding for the session header row layout: one public attributes container and a
 * nullable SessionHeaderRowViewModel variable. Subclasses implement setViewModel, and the static
 * methods inflate session_header_row_view or attach to an existing view through the library, using
 * the default component when none is given.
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

public abstract class SessionHeaderRowViewBinding extends ViewDataBinding {
  /**
   * The only view made public here. The layout's text views stay private to the subclass, which
   * fills them from the view model.
   */
  @NonNull
  public final android.widget.LinearLayout attributesContainer;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel mViewModel;

  /**
   * Stores the container after the base constructor has set up the root and the observable slot
   * count.
   */
  protected SessionHeaderRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout attributesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributesContainer = attributesContainer;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionHeaderRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SessionHeaderRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionHeaderRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding class that matches this layout id, so the generic type only
    // fits session_header_row_view.
    return ViewDataBinding.<SessionHeaderRowViewBinding>inflateInternal(inflater, R.layout.session_header_row_view, root, attachToRoot, component);
  }

  @NonNull
  public static SessionHeaderRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionHeaderRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout params from the XML are not applied.
    return ViewDataBinding.<SessionHeaderRowViewBinding>inflateInternal(inflater, R.layout.session_header_row_view, null, false, component);
  }

  public static SessionHeaderRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionHeaderRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from session_header_row_view.
    return (SessionHeaderRowViewBinding)bind(component, view, R.layout.session_header_row_view);
  }
}
