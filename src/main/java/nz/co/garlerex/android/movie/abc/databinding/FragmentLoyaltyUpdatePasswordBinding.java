/*
 * Holds the views of the fragment_loyalty_update_password layout (an included action bar binding,
 * a form element list, a submit button and a progress bar) together with the
 * UpdateMemberPasswordViewModel that feeds them. The abstract setViewModel leaves it to the
 * subclass to store the model and schedule a rebind, while getViewModel reads the stored field
 * back. All static factories resolve through ViewDataBinding using this layout's id.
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

public abstract class FragmentLoyaltyUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView formElementList;

  @NonNull
  public final android.widget.ProgressBar loginSpinner;

  /**
   * Bindable, so notifyPropertyChanged for its id reaches registered property callbacks; null
   * until setViewModel runs.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel mViewModel;

  /**
   * Stores views already located by the subclass; _localFieldCount tells ViewDataBinding how many
   * observables the subclass may register.
   */
  protected FragmentLoyaltyUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, android.widget.Button actionButton, androidx.recyclerview.widget.RecyclerView formElementList, android.widget.ProgressBar loginSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.formElementList = formElementList;
    this.loginSpinner = loginSpinner;
  }

  /**
   * The implementation must store the model and request a rebind; the annotation allows a null
   * model.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoyaltyUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated form with an explicit component; the plain overloads supply
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLoyaltyUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_loyalty_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller decides where the returned root goes.
    return ViewDataBinding.<FragmentLoyaltyUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_loyalty_update_password, null, false, component);
  }

  public static FragmentLoyaltyUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing root of this layout instead of inflating a new one.
   */
  @Deprecated
  public static FragmentLoyaltyUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltyUpdatePasswordBinding)bind(component, view, R.layout.fragment_loyalty_update_password);
  }
}
