/*
 * Declares the credit card payment option row. It has the shared option header (icon, radio button
 * and title) and a card form holding a Stripe CardInputView, cardholder and zip text fields, a
 * scan button and a save-details checkbox. It keeps the ICreditCardPaymentOptionViewModel as a
 * @Bindable field and leaves setViewModel to a concrete subclass. The static inflate and bind
 * overloads resolve that subclass through ViewDataBinding for the list_item_payment_credit_card
 * layout, using DataBindingUtil's default component unless one is passed.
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

public abstract class ListItemPaymentCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final com.stripe.android.view.CardInputView cardDetails;

  /**
   * Container for the card entry views, so their visibility can be switched as a group.
   */
  @NonNull
  public final android.widget.LinearLayout cardForm;

  @NonNull
  public final android.widget.EditText cardholderInput;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.CheckBox saveDetails;

  @NonNull
  public final android.widget.ImageButton scanButton;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.EditText zipInput;

  /**
   * Typed as the interface, so any implementation can drive the row. It is null until setViewModel
   * runs.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel mViewModel;

  /**
   * Takes nine views in the order the subclass passes them and stores each one unchanged in its
   * public field.
   */
  protected ListItemPaymentCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.stripe.android.view.CardInputView cardDetails, android.widget.LinearLayout cardForm, android.widget.EditText cardholderInput, android.widget.ImageView icon, android.widget.RadioButton radioButton, android.widget.CheckBox saveDetails, android.widget.ImageButton scanButton, android.widget.TextView title, android.widget.EditText zipInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetails = cardDetails;
    this.cardForm = cardForm;
    this.cardholderInput = cardholderInput;
    this.icon = icon;
    this.radioButton = radioButton;
    this.saveDetails = saveDetails;
    this.scanButton = scanButton;
    this.title = title;
    this.zipInput = zipInput;
  }

  /**
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other overloads; root is attached to only when attachToRoot
    // is true.
    return ViewDataBinding.<ListItemPaymentCreditCardBinding>inflateInternal(inflater, R.layout.list_item_payment_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemPaymentCreditCardBinding>inflateInternal(inflater, R.layout.list_item_payment_credit_card, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static ListItemPaymentCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPaymentCreditCardBinding)bind(component, view, R.layout.list_item_payment_credit_card);
  }
}
