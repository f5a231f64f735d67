/*
 * Declares typed references for the third-party ticket row layout: the included detail row
 * binding, the increment button and the nested RecyclerView. It also holds a bindable slot for a
 * ThirdPartyTicketSelectionViewHolder. All static inflate and bind factories go through the
 * library with R.layout.list_item_third_party_ticket_row_item. Because this class is abstract, the
 * binding they return is always a concrete subclass, which implements setViewModel.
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

public abstract class ListItemThirdPartyTicketRowItemBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  @NonNull
  public final android.widget.ImageButton incrementButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView thirdPartyView;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketSelectionViewHolder mViewModel;

  protected ListItemThirdPartyTicketRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout, android.widget.ImageButton incrementButton, androidx.recyclerview.widget.RecyclerView thirdPartyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.incrementButton = incrementButton;
    this.thirdPartyView = thirdPartyView;
  }

  /**
   * The implementing subclass stores the holder, raises its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketSelectionViewHolder viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketSelectionViewHolder getViewModel() {
    // Returns the last holder set, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ListItemThirdPartyTicketRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemThirdPartyTicketRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the library inflation unchanged.
    return ViewDataBinding.<ListItemThirdPartyTicketRowItemBinding>inflateInternal(inflater, R.layout.list_item_third_party_ticket_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemThirdPartyTicketRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemThirdPartyTicketRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must add the returned root to a view group.
    return ViewDataBinding.<ListItemThirdPartyTicketRowItemBinding>inflateInternal(inflater, R.layout.list_item_third_party_ticket_row_item, null, false, component);
  }

  public static ListItemThirdPartyTicketRowItemBinding bind(@NonNull View view) {
    // Defaults the component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThirdPartyTicketRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the third-party ticket row layout.
    return (ListItemThirdPartyTicketRowItemBinding)bind(component, view, R.layout.list_item_third_party_ticket_row_item);
  }
}
