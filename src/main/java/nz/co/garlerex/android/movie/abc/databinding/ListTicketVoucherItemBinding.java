/*
 * Abstract data-binding base for the ticket voucher list item. It exposes four views and two
 * bindable variables: a VoucherTicketModel and a remove-tap callback. A subclass implements the
 * setters and the actual view updates. Every static inflate and bind overload ends in a
 * ViewDataBinding helper for list_ticket_voucher_item, which uses the default binding component
 * unless one is passed in. The library then creates the concrete binding for that layout.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.VoucherTicketModel;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap;

public abstract class ListTicketVoucherItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView priceTextLabel;

  @NonNull
  public final ImageButton removeButton;

  /**
   * The subclass reads this on every rebind. Assigning it directly does not refresh the views;
   * setModel is needed so that the dirty bit is set and a rebind is scheduled.
   */
  @Bindable
  protected VoucherTicketModel mModel;

  /**
   * Called when the remove button is clicked. It may be null, in which case clicks do nothing.
   */
  @Bindable
  protected IOnTicketRemoveTap mOnTicketRemoveTap;

  public ListTicketVoucherItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardNumber, TextView description, TextView priceTextLabel,
      ImageButton removeButton) {
    // _localFieldCount is the number of observable fields the binding watches. The shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.description = description;
    this.priceTextLabel = priceTextLabel;
    this.removeButton = removeButton;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; the views change later,
   * not during this call.
   */
  public abstract void setModel(@Nullable VoucherTicketModel model);

  @Nullable
  public VoucherTicketModel getModel() {
    return mModel;
  }

  public abstract void setOnTicketRemoveTap(@Nullable IOnTicketRemoveTap onTicketRemoveTap);

  @Nullable
  public IOnTicketRemoveTap getOnTicketRemoveTap() {
    return mOnTicketRemoveTap;
  }

  @NonNull
  public static ListTicketVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null root and false, so the new view is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListTicketVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTicketVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<ListTicketVoucherItemBinding>inflateInternal(inflater, R.layout.list_ticket_voucher_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListTicketVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTicketVoucherItemBinding>inflateInternal(inflater, R.layout.list_ticket_voucher_item, null, false, component);
  }

  public static ListTicketVoucherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTicketVoucherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_ticket_voucher_item. A view from another
    // layout yields a different binding class.
    return (ListTicketVoucherItemBinding)bind(component, view, R.layout.list_ticket_voucher_item);
  }
}
