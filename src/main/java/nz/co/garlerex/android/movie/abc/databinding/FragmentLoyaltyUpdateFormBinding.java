/*
 * Declares the view references and the view-model slot of the loyalty member update form, and
 * leaves setViewModel to the concrete binding. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_loyalty_update_form and casts the
 * result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the references it is given
 * and passes the local field count on to ViewDataBinding.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModel;

public abstract class FragmentLoyaltyUpdateFormBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarStandardBinding actionBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView buttonShadow;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final RecyclerView formElementList;

  /**
   * Like actionBar, formLoadingSpinner and formRetry are bindings of included layouts rather than
   * views; their views are reached through getRoot().
   */
  @NonNull
  public final ListEmptyLoadingGenericBinding formLoadingSpinner;

  @NonNull
  public final ListEmptyRetryBinding formRetry;

  @NonNull
  public final ProgressBar loginSpinner;

  /**
   * Protected so that the concrete binding's setViewModel can assign it. getViewModel returns it
   * as is, so it is null before the first set.
   */
  @Bindable
  protected UpdateMemberDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; it is passed
   * straight to ViewDataBinding.
   */
  public FragmentLoyaltyUpdateFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarStandardBinding actionBar, Button actionButton, ImageView buttonShadow,
      Button deleteAccountButton, RecyclerView formElementList,
      ListEmptyLoadingGenericBinding formLoadingSpinner, ListEmptyRetryBinding formRetry,
      ProgressBar loginSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.buttonShadow = buttonShadow;
    this.deleteAccountButton = deleteAccountButton;
    this.formElementList = formElementList;
    this.formLoadingSpinner = formLoadingSpinner;
    this.formRetry = formRetry;
    this.loginSpinner = loginSpinner;
  }

  public abstract void setViewModel(@Nullable UpdateMemberDetailsViewModel viewModel);

  @Nullable
  public UpdateMemberDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoyaltyUpdateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyUpdateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoyaltyUpdateFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_update_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyUpdateFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyUpdateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (FragmentLoyaltyUpdateFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_update_form, null, false, component);
  }

  public static FragmentLoyaltyUpdateFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyUpdateFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoyaltyUpdateFormBinding)bind(component, view, R.layout.fragment_loyalty_update_form);
  }
}
