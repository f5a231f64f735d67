/*
 * Ties the toolbar_layout resource to typed fields for its app bar and toolbar. Objects come only
 * from the static factories: inflate builds the views from the layout, and bind wraps a view
 * already built from it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated overload, which does the
 * work through ViewDataBinding.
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

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Protected, and the class is abstract, so callers never build one directly; the two views are
   * fixed here for the binding's whole lifetime.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflater applies root's layout parameters
    // but does not add the view; true adds it to root as well.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
