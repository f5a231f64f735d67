/*
 * Wraps the view tree inflated from menu_drawer_layout in a typed handle that exposes the footer
 * LinearLayout and the center ListView as final fields. It also holds the MenuDrawerViewModel
 * variable that a concrete subclass applies. Callers get an instance from one of the static
 * inflate methods, which inflate the layout and then wrap it, or from bind, which wraps a view
 * that has already been inflated. The view model is written only through the abstract setter and
 * read back through the getter.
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

public abstract class MenuDrawerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llMenudrawerFooter;

  @NonNull
  public final android.widget.ListView lvMenuDrawerCenter;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel mMenuDrawerViewModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount, the number of
   * observable slots the subclass registers, is passed unchanged to ViewDataBinding.
   */
  protected MenuDrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llMenudrawerFooter, android.widget.ListView lvMenuDrawerCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenudrawerFooter = llMenudrawerFooter;
    this.lvMenuDrawerCenter = lvMenuDrawerCenter;
  }

  public abstract void setMenuDrawerViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel menuDrawerViewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel getMenuDrawerViewModel() {
    return mMenuDrawerViewModel;
  }

  @NonNull
  public static MenuDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the new tree's root view.
    return ViewDataBinding.<MenuDrawerLayoutBinding>inflateInternal(inflater, R.layout.menu_drawer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<MenuDrawerLayoutBinding>inflateInternal(inflater, R.layout.menu_drawer_layout, null, false, component);
  }

  public static MenuDrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuDrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of a tree inflated from menu_drawer_layout, because the
    // lookup is keyed by that layout id before the result is cast to this type.
    return (MenuDrawerLayoutBinding)bind(component, view, R.layout.menu_drawer_layout);
  }
}
