/*
 * Holds the views of the fragment_loyalty_signup_form layout, two of which are included layouts
 * with their own bindings, plus the LoyaltySignupFormViewModel that a subclass reads to drive
 * them. setViewModel is left abstract so the subclass can store the model, mark its state stale
 * and schedule a rebind, while getViewModel simply reads the stored field back. The static inflate
 * and bind methods all resolve through ViewDataBinding using this layout's resource id.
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

public abstract class FragmentLoyaltySignupFormBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView formElementList;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding formLoadingSpinner;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBinding formRetry;

  @NonNull
  public final android.widget.ProgressBar loginSpinner;

  /**
   * Bindable, so notifyPropertyChanged with this variable's id reaches property callbacks
   * registered on the binding; null until setViewModel runs.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel mViewModel;

  protected FragmentLoyaltySignupFormBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton, androidx.recyclerview.widget.RecyclerView formElementList, nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding formLoadingSpinner, nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBinding formRetry, android.widget.ProgressBar loginSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.formElementList = formElementList;
    this.formLoadingSpinner = formLoadingSpinner;
    this.formRetry = formRetry;
    this.loginSpinner = loginSpinner;
  }

  /**
   * Storing the model is not enough on its own: the implementation must also flag its bindings as
   * stale and request a rebind. Null is accepted and leaves every bound view in its empty state.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel viewModel);

  /**
   * Returns whatever was last set, or null before any setViewModel call.
   */
  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same default-component path as the other overloads; attachToRoot decides whether the inflated
   * root is added to root immediately or only sized by it.
   */
  @NonNull
  public static FragmentLoyaltySignupFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltySignupFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltySignupFormBinding>inflateInternal(inflater, R.layout.fragment_loyalty_signup_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltySignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltySignupFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltySignupFormBinding>inflateInternal(inflater, R.layout.fragment_loyalty_signup_form, null, false, component);
  }

  public static FragmentLoyaltySignupFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltySignupFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltySignupFormBinding)bind(component, view, R.layout.fragment_loyalty_signup_form);
  }
}
