/*
 * Holds the views of the payment options screen: two RecyclerViews, a pay button with its progress
 * spinner, a preparing spinner, the content container, the points text, a terms checkbox and text,
 * and the included badge binding kept as timerBinding. It also stores the bindable
 * PaymentOptionsListViewModel, which subclasses set through setViewModel and which getViewModel
 * returns unchanged. The static inflate and bind overloads all resolve to ViewDataBinding with the
 * fragment_payment_options layout id. They use DataBindingUtil.getDefaultComponent() whenever the
 * caller gives no component.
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

public abstract class FragmentPaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView partialPaymentsList;

  @NonNull
  public final android.widget.Button payButton;

  @NonNull
  public final android.widget.ProgressBar payProgress;

  @NonNull
  public final android.widget.LinearLayout paymentContent;

  @NonNull
  public final android.widget.TextView pointsAmount;

  @NonNull
  public final android.widget.ProgressBar preparingProgress;

  @NonNull
  public final android.widget.CheckBox termsCheckBox;

  @NonNull
  public final android.widget.TextView termsText;

  /**
   * This field is a nested binding for the included badge layout, not a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding timerBinding;

  /**
   * Null until a subclass stores a model, and getViewModel hands back whatever is stored,
   * including null.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel mViewModel;

  /**
   * Parameter order must match the order in which subclasses pass views. Swapping two views of the
   * same type, such as the two RecyclerViews or the two ProgressBars, would still compile but
   * would bind the wrong widgets.
   */
  protected FragmentPaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, androidx.recyclerview.widget.RecyclerView partialPaymentsList, android.widget.Button payButton, android.widget.ProgressBar payProgress, android.widget.LinearLayout paymentContent, android.widget.TextView pointsAmount, android.widget.ProgressBar preparingProgress, android.widget.CheckBox termsCheckBox, android.widget.TextView termsText, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding timerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.partialPaymentsList = partialPaymentsList;
    this.payButton = payButton;
    this.payProgress = payProgress;
    this.paymentContent = paymentContent;
    this.pointsAmount = pointsAmount;
    this.preparingProgress = preparingProgress;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.timerBinding = timerBinding;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent that the
    // inflated view is added to.
    return ViewDataBinding.<FragmentPaymentOptionsBinding>inflateInternal(inflater, R.layout.fragment_payment_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the inflated tree stays unattached, and the caller must add it to a parent.
    return ViewDataBinding.<FragmentPaymentOptionsBinding>inflateInternal(inflater, R.layout.fragment_payment_options, null, false, component);
  }

  public static FragmentPaymentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns this layout's binding type for the view.
    // A view from another layout breaks that assumption.
    return (FragmentPaymentOptionsBinding)bind(component, view, R.layout.fragment_payment_options);
  }
}
