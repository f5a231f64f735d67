/*
 * Holds the views of the fragment_loyalty_social_sign_on layout, among them an advertising
 * carousel component, a container for sign-on buttons and an internal sign-on button, together
 * with a SocialSignOnViewController variable. The controller is stored in mController and exposed
 * through getController, while setController is abstract so that a subclass decides how a new
 * value is stored and rebound. Every static factory resolves through ViewDataBinding with this
 * layout's resource id.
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

public abstract class FragmentLoyaltySocialSignOnBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView signupQuestion;

  @NonNull
  public final android.widget.TextView signupText;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.advertising.advertpager.AdvertPagerComponent ssoAdvertisingCarousel;

  @NonNull
  public final android.widget.LinearLayout ssoButtonContainer;

  @NonNull
  public final android.widget.Button ssoInternalButton;

  /**
   * Bindable, so notifyPropertyChanged for its id reaches property callbacks registered on this
   * binding; null until setController is called.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController mController;

  /**
   * The views are located by the subclass, and this constructor only keeps the references; since
   * the fields are final, each one is set exactly once.
   */
  protected FragmentLoyaltySocialSignOnBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView signupQuestion, android.widget.TextView signupText, nz.co.garlerex.android.movie.abc.feature.advertising.advertpager.AdvertPagerComponent ssoAdvertisingCarousel, android.widget.LinearLayout ssoButtonContainer, android.widget.Button ssoInternalButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupQuestion = signupQuestion;
    this.signupText = signupText;
    this.ssoAdvertisingCarousel = ssoAdvertisingCarousel;
    this.ssoButtonContainer = ssoButtonContainer;
    this.ssoInternalButton = ssoInternalButton;
  }

  /**
   * The base class offers no storage logic here; a subclass must write mController and schedule
   * any rebind itself.
   */
  public abstract void setController(@Nullable nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController controller);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController getController() {
    return mController;
  }

  @NonNull
  public static FragmentLoyaltySocialSignOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated variant that takes an explicit binding component; the non-deprecated overloads
   * pass DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLoyaltySocialSignOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltySocialSignOnBinding>inflateInternal(inflater, R.layout.fragment_loyalty_social_sign_on, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltySocialSignOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltySocialSignOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not part of any hierarchy
    // yet.
    return ViewDataBinding.<FragmentLoyaltySocialSignOnBinding>inflateInternal(inflater, R.layout.fragment_loyalty_social_sign_on, null, false, component);
  }

  public static FragmentLoyaltySocialSignOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind forms look up or create the binding for an existing root of this layout rather than
   * inflating a new one.
   */
  @Deprecated
  public static FragmentLoyaltySocialSignOnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltySocialSignOnBinding)bind(component, view, R.layout.fragment_loyalty_social_sign_on);
  }
}
