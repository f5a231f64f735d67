/*
 * Declares typed references for the subscription ticket row layout: the included detail row
 * binding, the increment button and the nested RecyclerView. It also holds a bindable slot for a
 * SubscriptionTicketSelectionViewHolder. Every static inflate and bind factory resolves to the
 * library's inflateInternal or bind with R.layout.list_item_subscription_ticket_row_item. Because
 * this class is abstract, what they return is always a concrete subclass, which supplies
 * setViewModel.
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

public abstract class ListItemSubscriptionTicketRowItemBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  @NonNull
  public final android.widget.ImageButton incrementButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subscriptionView;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder mViewModel;

  protected ListItemSubscriptionTicketRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout, android.widget.ImageButton incrementButton, androidx.recyclerview.widget.RecyclerView subscriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.incrementButton = incrementButton;
    this.subscriptionView = subscriptionView;
  }

  /**
   * The implementing subclass stores the holder, raises its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder getViewModel() {
    // Returns whatever was last set, including null.
    return mViewModel;
  }

  @NonNull
  public static ListItemSubscriptionTicketRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSubscriptionTicketRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the library inflation.
    return ViewDataBinding.<ListItemSubscriptionTicketRowItemBinding>inflateInternal(inflater, R.layout.list_item_subscription_ticket_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSubscriptionTicketRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSubscriptionTicketRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller is responsible for adding the returned
    // root to a view group.
    return ViewDataBinding.<ListItemSubscriptionTicketRowItemBinding>inflateInternal(inflater, R.layout.list_item_subscription_ticket_row_item, null, false, component);
  }

  public static ListItemSubscriptionTicketRowItemBinding bind(@NonNull View view) {
    // Same defaulting of the component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSubscriptionTicketRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the subscription ticket row layout.
    return (ListItemSubscriptionTicketRowItemBinding)bind(component, view, R.layout.list_item_subscription_ticket_row_item);
  }
}
