/*
 * Abstract binding for R.layout.activity_purchase_flow. It holds final references to the layout's
 * views and to the included menu drawer binding. It also holds two bindable values, the view model
 * and the toolbar-shadow flag, which the concrete subclass applies. Static inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those call inflateInternal with this layout id. The bind overloads wrap an already inflated
 * view in the same way. The constructor only stores what the subclass pulls out of its mapped
 * array, in argument order.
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

public abstract class ActivityPurchaseFlowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout activityPurchaseFlowDrawerLayout;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  /**
   * A child binding for the included menu drawer layout, not a plain view; the owning binding
   * drives its pending work.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout;

  @NonNull
  public final android.widget.FrameLayout purchaseFlowContent;

  /**
   * A FrameLayout with id root inside the layout; it is not the binding's root view, which arrives
   * as _root.
   */
  @NonNull
  public final android.widget.FrameLayout root;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.search.searchview.SearchView searchView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Read by getViewModel and written through the abstract setter, which also records the change
   * and requests a rebind.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.purchaseflow.IPurchaseFlowViewModel mViewModel;

  /**
   * Defaults to false, so the app bar keeps its elevation until this is set true.
   */
  @Bindable
  protected boolean mHideToolbarShadow;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; every other argument is
   * stored unchanged into the matching public field.
   */
  protected ActivityPurchaseFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout activityPurchaseFlowDrawerLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, com.google.android.material.floatingactionbutton.FloatingActionButton fab, nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding menuDrawerLayout, android.widget.FrameLayout purchaseFlowContent, android.widget.FrameLayout root, nz.co.garlerex.android.movie.abc.search.searchview.SearchView searchView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPurchaseFlowDrawerLayout = activityPurchaseFlowDrawerLayout;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.fab = fab;
    this.menuDrawerLayout = menuDrawerLayout;
    this.purchaseFlowContent = purchaseFlowContent;
    this.root = root;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, sets a dirty bit, notifies property listeners and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.purchaseflow.IPurchaseFlowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.purchaseflow.IPurchaseFlowViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same path as setViewModel; the subclass applies the value to the app bar on the next
   * executeBindings.
   */
  public abstract void setHideToolbarShadow(@Nullable boolean hideToolbarShadow);

  @Nullable
  public boolean getHideToolbarShadow() {
    return mHideToolbarShadow;
  }

  @NonNull
  public static ActivityPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_purchase_flow and returns the binding made for
    // it, typed as this class.
    return ViewDataBinding.<ActivityPurchaseFlowBinding>inflateInternal(inflater, R.layout.activity_purchase_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseFlowBinding>inflateInternal(inflater, R.layout.activity_purchase_flow, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPurchaseFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout; the cast assumes the view was inflated
    // from activity_purchase_flow.
    return (ActivityPurchaseFlowBinding)bind(component, view, R.layout.activity_purchase_flow);
  }
}
