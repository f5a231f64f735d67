/*
 * Exposes typed references to the seven views of the dialog_social_sign_on_loyalty_not_found
 * layout: two buttons, a close image, a progress bar and three text views. It also holds a
 * bindable SocialSignOnLoyaltyNotFoundViewModel slot. Callers get an instance through the inflate
 * or bind factories, which pass this layout id to the data binding runtime and use
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is abstract; the
 * subclass stores the model in mViewModel and drives the rebind, while getViewModel only returns
 * that field.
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

public abstract class DialogSocialSignOnLoyaltyNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSignUpExternal;

  @NonNull
  public final android.widget.Button btnSignUpOkta;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView tvLinkExistingAccount;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTermsAndConditions;

  /**
   * Null until a model is set. The subclass reads it on every binding pass and on every click, so
   * while it is null the clicks do nothing.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel mViewModel;

  /**
   * The views arrive in the order of this parameter list. The subclass fills them from fixed
   * indexes of its bindings array, so reordering the parameters would break that mapping.
   */
  protected DialogSocialSignOnLoyaltyNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSignUpExternal, android.widget.Button btnSignUpOkta, android.widget.ImageView imgClose, android.widget.ProgressBar progress, android.widget.TextView tvLinkExistingAccount, android.widget.TextView tvMessage, android.widget.TextView tvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUpExternal = btnSignUpExternal;
    this.btnSignUpOkta = btnSignUpOkta;
    this.imgClose = imgClose;
    this.progress = progress;
    this.tvLinkExistingAccount = tvLinkExistingAccount;
    this.tvMessage = tvMessage;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * An implementation must store the model in mViewModel, because getViewModel and the click
   * dispatch read only that field.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSocialSignOnLoyaltyNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSocialSignOnLoyaltyNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSocialSignOnLoyaltyNotFoundBinding>inflateInternal(inflater, R.layout.dialog_social_sign_on_loyalty_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSocialSignOnLoyaltyNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSocialSignOnLoyaltyNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attach is false, so the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<DialogSocialSignOnLoyaltyNotFoundBinding>inflateInternal(inflater, R.layout.dialog_social_sign_on_loyalty_not_found, null, false, component);
  }

  public static DialogSocialSignOnLoyaltyNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSocialSignOnLoyaltyNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from this layout, because the runtime resolves the
    // binding type from the layout id it is given.
    return (DialogSocialSignOnLoyaltyNotFoundBinding)bind(component, view, R.layout.dialog_social_sign_on_loyalty_not_found);
  }
}
