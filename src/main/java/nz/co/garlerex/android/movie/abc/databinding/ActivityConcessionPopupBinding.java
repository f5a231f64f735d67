/*
 * Gives typed access to the activity_concession_popup layout's FrameLayout named content, the
 * container a popup's inner content can be placed in. The three-argument inflate can attach the
 * new tree to a parent; the one-argument inflate returns a detached tree. bind wraps a view
 * already inflated from this layout. The short overloads all defer to deprecated ones carrying
 * DataBindingUtil's default component. ActivityConcessionPopupBindingImpl passes the content view
 * to the constructor.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class ActivityConcessionPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout content;

  protected ActivityConcessionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityConcessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConcessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConcessionPopupBinding>inflateInternal(inflater, R.layout.activity_concession_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConcessionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConcessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, and its layout params
    // from the layout file are not applied to any parent.
    return ViewDataBinding.<ActivityConcessionPopupBinding>inflateInternal(inflater, R.layout.activity_concession_popup, null, false, component);
  }

  public static ActivityConcessionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConcessionPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_concession_popup layout; only then does bind return
    // a binding that this cast accepts.
    return (ActivityConcessionPopupBinding)bind(component, view, R.layout.activity_concession_popup);
  }
}
