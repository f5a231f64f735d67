/*
 * Gives typed access to a deal row built from R.layout.list_item_deal and to its
 * DealListItemViewModel. The layout's views are not exposed as fields, so callers reach the row
 * only through the model and getRoot. inflate builds the views and the binding together, while
 * bind wraps existing views. Both go through ViewDataBinding with this layout id. The overloads
 * without a component use DataBindingUtil's default.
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

public abstract class ListItemDealBinding extends ViewDataBinding {
  /**
   * Holds the last model given to setViewModel, or null.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel mViewModel;

  /**
   * There are no view parameters; the subclass keeps its own references to the row's views.
   */
  protected ListItemDealBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; null clears the row.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.deals.selection.DealListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters.
    return ViewDataBinding.<ListItemDealBinding>inflateInternal(inflater, R.layout.list_item_deal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is returned detached.
    return ViewDataBinding.<ListItemDealBinding>inflateInternal(inflater, R.layout.list_item_deal, null, false, component);
  }

  public static ListItemDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type after the layout id selects which binding to create.
    return (ListItemDealBinding)bind(component, view, R.layout.list_item_deal);
  }
}
