/*
 * Abstract data binding for the form_header_signup layout, exposing its logo ImageView and holding
 * a HeadingFormElement as the bound view model. The overloads that take no component pass
 * DataBindingUtil's default component to the component-taking versions. Those versions inflate
 * R.layout.form_header_signup or bind an existing view via ViewDataBinding. The concrete subclass
 * supplies setViewModel.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement;

public abstract class FormHeaderSignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loyaltyLogo;

  @Bindable
  protected HeadingFormElement mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 0.
   */
  public FormHeaderSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loyaltyLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyLogo = loyaltyLogo;
  }

  public abstract void setViewModel(@Nullable HeadingFormElement viewModel);

  @Nullable
  public HeadingFormElement getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FormHeaderSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormHeaderSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormHeaderSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormHeaderSignupBinding>inflateInternal(inflater, R.layout.form_header_signup, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FormHeaderSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormHeaderSignupBinding>inflateInternal(inflater, R.layout.form_header_signup, root, attachToRoot, component);
  }

  public static FormHeaderSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormHeaderSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this view as layout form_header_signup, and the
    // result is cast to this type.
    return (FormHeaderSignupBinding)bind(component, view, R.layout.form_header_signup);
  }
}
