/*
 * Declares the typed view fields of the loyalty login form and the bindable LoyaltyLoginViewModel
 * variable that drives it. The form has a title, a description, username and password inputs with
 * their layouts, forgot-password and sign-up links, a login button and a spinner. Callers inflate
 * or bind through the static methods, then hand over a view model with setViewModel;
 * FragmentComponentLoyaltyLoginBindingImpl implements that setter, marks the binding dirty and
 * schedules a rebind, so the view model's values reach the views on the next binding pass.
 * getViewModel returns whatever was last set, and it is null until then.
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

public abstract class FragmentComponentLoyaltyLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView forgotPassword;

  @NonNull
  public final android.widget.LinearLayout forgotPasswordSignupContainer;

  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final android.widget.FrameLayout loginButtonContainer;

  @NonNull
  public final android.widget.TextView loginDescription;

  @NonNull
  public final android.widget.ProgressBar loginSpinner;

  @NonNull
  public final android.widget.TextView loginTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loyaltyLoginContainer;

  /**
   * Password text field; its text is kept in sync with the view model's password field in both
   * directions by the implementation class.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;

  @NonNull
  public final android.widget.TextView signUp;

  /**
   * Username text field, kept in two-way sync with the view model's username field by the
   * implementation class.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText usernameInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout usernameInputLayout;

  /**
   * Holds the view model the form reads from and writes typed text back into; null until
   * setViewModel runs, and while it is null the bound views fall back to empty text, hidden links
   * and a disabled login button.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel mViewModel;

  /**
   * Receives the thirteen resolved views in declaration order; _localFieldCount sizes the
   * library's table of observable fields that this binding watches.
   */
  protected FragmentComponentLoyaltyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView forgotPassword, android.widget.LinearLayout forgotPasswordSignupContainer, android.widget.Button loginButton, android.widget.FrameLayout loginButtonContainer, android.widget.TextView loginDescription, android.widget.ProgressBar loginSpinner, android.widget.TextView loginTitle, androidx.constraintlayout.widget.ConstraintLayout loyaltyLoginContainer, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputLayout passwordInputLayout, android.widget.TextView signUp, com.google.android.material.textfield.TextInputEditText usernameInput, com.google.android.material.textfield.TextInputLayout usernameInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.forgotPasswordSignupContainer = forgotPasswordSignupContainer;
    this.loginButton = loginButton;
    this.loginButtonContainer = loginButtonContainer;
    this.loginDescription = loginDescription;
    this.loginSpinner = loginSpinner;
    this.loginTitle = loginTitle;
    this.loyaltyLoginContainer = loyaltyLoginContainer;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.signUp = signUp;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
  }

  /**
   * Implementations must store the view model and request a rebind, because nothing else pushes
   * the new model's values into the views.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel viewModel);

  /**
   * Returns the last view model passed to setViewModel, which may be null.
   */
  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Creates a new view tree with the default component; root supplies layout parameters and, when
   * attachToRoot is true, becomes the new view's parent.
   */
  @NonNull
  public static FragmentComponentLoyaltyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentLoyaltyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentLoyaltyLoginBinding>inflateInternal(inflater, R.layout.fragment_component_loyalty_login, root, attachToRoot, component);
  }

  /**
   * Detached inflation: a null root and false flag mean the caller must add the returned view
   * itself.
   */
  @NonNull
  public static FragmentComponentLoyaltyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentLoyaltyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentLoyaltyLoginBinding>inflateInternal(inflater, R.layout.fragment_component_loyalty_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_component_loyalty_login instead of inflating a new
   * one.
   */
  public static FragmentComponentLoyaltyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentLoyaltyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComponentLoyaltyLoginBinding)bind(component, view, R.layout.fragment_component_loyalty_login);
  }
}
