/*
 * Abstract base for binding a third-party ticket row, holding a ThirdPartyTicketModel and an
 * IOnTicketRemoveTap callback as bindable variables but no views found by id. The subclass
 * implements the abstract setters, storing the value and scheduling an update; the getters return
 * the stored value. Every inflate and bind helper passes this layout's resource id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default one.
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
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketModel;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap;

public abstract class ListTicketThirdPartyItemBinding extends ViewDataBinding {
  /**
   * Read by the subclass when rebinding, for the card number and the price total.
   */
  @Bindable
  protected ThirdPartyTicketModel mModel;

  /**
   * Called by the subclass, with no arguments, when the remove button is tapped.
   */
  @Bindable
  protected IOnTicketRemoveTap mOnTicketRemoveTap;

  /**
   * Takes no view arguments because the layout exposes no views by id.
   */
  public ListTicketThirdPartyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ThirdPartyTicketModel model);

  @Nullable
  public ThirdPartyTicketModel getModel() {
    return mModel;
  }

  public abstract void setOnTicketRemoveTap(@Nullable IOnTicketRemoveTap onTicketRemoveTap);

  @Nullable
  public IOnTicketRemoveTap getOnTicketRemoveTap() {
    return mOnTicketRemoveTap;
  }

  @NonNull
  public static ListTicketThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListTicketThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTicketThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTicketThirdPartyItemBinding>inflateInternal(inflater, R.layout.list_ticket_third_party_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListTicketThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTicketThirdPartyItemBinding>inflateInternal(inflater, R.layout.list_ticket_third_party_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ListTicketThirdPartyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTicketThirdPartyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListTicketThirdPartyItemBinding)bind(component, view, R.layout.list_ticket_third_party_item);
  }
}
