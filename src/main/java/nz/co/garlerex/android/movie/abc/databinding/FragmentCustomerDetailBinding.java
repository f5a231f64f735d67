/*
 * Abstract data-binding base for the customer detail layout. It exposes the continue button, four
 * text inputs and an included badge binding as final fields, and keeps the view model that binding
 * expressions read. setViewModel is left to a concrete subclass. Every inflate and bind overload
 * ends in ViewDataBinding, using either the component it is given or DataBindingUtil's default
 * one.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel;

public abstract class FragmentCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText phone;

  /**
   * The included badge layout is held as its own binding object, not as a view.
   */
  @NonNull
  public final LayoutBadgeBinding timerBinding;

  @Bindable
  protected ICustomerDetailViewModel mViewModel;

  public FragmentCustomerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, TextInputEditText email,
      TextInputEditText firstName, TextInputEditText lastName, TextInputEditText phone,
      LayoutBadgeBinding timerBinding) {
    // _localFieldCount sizes the superclass's table of observed fields and is supplied by the
    // caller, together with the already-located views.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phone = phone;
    this.timerBinding = timerBinding;
  }

  public abstract void setViewModel(@Nullable ICustomerDetailViewModel viewModel);

  @Nullable
  public ICustomerDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerDetailBinding>inflateInternal(inflater, R.layout.fragment_customer_detail, null, false, component);
  }

  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed, so every binding created here is for fragment_customer_detail
    // whatever parent is given.
    return ViewDataBinding.<FragmentCustomerDetailBinding>inflateInternal(inflater, R.layout.fragment_customer_detail, parent, attachToParent, component);
  }

  public static FragmentCustomerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of fragment_customer_detail and casts it
    // to this abstract type. Any non-null result is therefore an instance of a concrete subclass.
    return (FragmentCustomerDetailBinding)bind(component, view, R.layout.fragment_customer_detail);
  }
}
