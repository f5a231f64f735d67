/*
 * Declares the numeric stepper layout's three views (a remove button, a number text and an
 * increment button), a bindable view model, and the inflate and bind factories for
 * R.layout.numeric_stepper. NumericStepperBindingImpl supplies setViewModel, which stores the
 * model in mViewModel, observes the model's number and refreshes numericText. getViewModel returns
 * the last model set, or null.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.views.INumericStepperViewModel;

public abstract class NumericStepperBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TextView numericText;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Written only by the subclass's setViewModel. Reading it through getViewModel registers no
   * observation.
   */
  @Bindable
  protected INumericStepperViewModel mViewModel;

  /**
   * Stores the views as given and passes the field count on to ViewDataBinding.
   * NumericStepperBindingImpl passes 1, for the single number it observes.
   */
  public NumericStepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton incrementButton, TextView numericText, ImageButton removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incrementButton = incrementButton;
    this.numericText = numericText;
    this.removeButton = removeButton;
  }

  public abstract void setViewModel(@Nullable INumericStepperViewModel ViewModel);

  @Nullable
  public INumericStepperViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component and attaches the tree to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static NumericStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumericStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NumericStepperBinding>inflateInternal(inflater, R.layout.numeric_stepper, root, attachToRoot, component);
  }

  /**
   * No parent is passed and nothing is attached, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static NumericStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumericStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NumericStepperBinding>inflateInternal(inflater, R.layout.numeric_stepper, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  public static NumericStepperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumericStepperBinding bind(@NonNull View view, @Nullable Object component) {
    return (NumericStepperBinding)bind(component, view, R.layout.numeric_stepper);
  }
}
