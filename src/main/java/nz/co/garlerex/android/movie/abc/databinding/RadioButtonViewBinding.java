/*
 * Declares the typed binding for the radio_button_view layout: public fields for its title,
 * description and radio button views, a bindable view model field, and static factories that
 * inflate or bind that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. Setting the view model is left to the
 * subclass that does the actual binding.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.DeliveryModeSelectionItemViewModel;

public abstract class RadioButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected DeliveryModeSelectionItemViewModel mViewModel;

  public RadioButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, RadioButton radioButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable DeliveryModeSelectionItemViewModel viewModel);

  @Nullable
  public DeliveryModeSelectionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadioButtonViewBinding>inflateInternal(inflater, R.layout.radio_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static RadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated without being attached.
    return ViewDataBinding.<RadioButtonViewBinding>inflateInternal(inflater, R.layout.radio_button_view, null, false, component);
  }

  public static RadioButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated; the cast only holds when the view
    // comes from radio_button_view.
    return (RadioButtonViewBinding)bind(component, view, R.layout.radio_button_view);
  }
}
