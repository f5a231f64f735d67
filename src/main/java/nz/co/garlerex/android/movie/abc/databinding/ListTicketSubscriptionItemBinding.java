/*
 * Abstract base for binding a subscription ticket row: it holds two containers found by id and two
 * bindable variables, a SubscriptionTicketModel and a remove-tap callback. The setters are
 * abstract, so storing a variable and scheduling the view update happen in the concrete subclass,
 * while the getters here only return the last stored value. The static inflate and bind helpers
 * all pass this layout's resource id to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketModel;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnSubscriptionTicketRemoveTap;

public abstract class ListTicketSubscriptionItemBinding extends ViewDataBinding {
  /**
   * Typed as a ConstraintLayout despite its name. The subclass fills it from slot 0 of the array
   * that mapBindings returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Set by the subclass's setModel. It is read when rebinding, for the displayed name, and at tap
   * time, for the card number passed to remove.
   */
  @Bindable
  protected SubscriptionTicketModel mModel;

  /**
   * Read at tap time by the subclass; while it is null, taps on the remove button do nothing.
   */
  @Bindable
  protected IOnSubscriptionTicketRemoveTap mOnTicketRemoveTap;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  public ListTicketSubscriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout linearLayout4, LinearLayout linearLayout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
  }

  public abstract void setModel(@Nullable SubscriptionTicketModel model);

  @Nullable
  public SubscriptionTicketModel getModel() {
    return mModel;
  }

  public abstract void setOnTicketRemoveTap(@Nullable IOnSubscriptionTicketRemoveTap onTicketRemoveTap);

  @Nullable
  public IOnSubscriptionTicketRemoveTap getOnTicketRemoveTap() {
    return mOnTicketRemoveTap;
  }

  @NonNull
  public static ListTicketSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListTicketSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTicketSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTicketSubscriptionItemBinding>inflateInternal(inflater, R.layout.list_ticket_subscription_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListTicketSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTicketSubscriptionItemBinding>inflateInternal(inflater, R.layout.list_ticket_subscription_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ListTicketSubscriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTicketSubscriptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListTicketSubscriptionItemBinding)bind(component, view, R.layout.list_ticket_subscription_item);
  }
}
