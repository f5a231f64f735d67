/*
 * Declares the quantity stepper row's binding. It holds references to the decrement and increment
 * buttons, the quantity text, the stepper container, an unavailable label, a signin button and the
 * included detail-row binding, plus a bindable IQuantityStepperSelectionRowViewModel. Callers
 * create it by inflating selection_quantity_stepper_row or by binding an existing view from that
 * layout. They then supply a view model through the abstract setViewModel. Every view field is
 * final and set once by the constructor, which subclasses call with views already resolved from
 * the layout.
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

public abstract class SelectionQuantityStepperRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton decrementButton;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  @NonNull
  public final android.widget.ImageButton incrementButton;

  @NonNull
  public final android.widget.TextView quantity;

  @NonNull
  public final android.widget.Button signin;

  @NonNull
  public final android.widget.LinearLayout stepper;

  @NonNull
  public final android.widget.TextView unavailableLabel;

  /**
   * The wildcard accepts the view model for any type argument. The field is null until a view
   * model is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> mViewModel;

  protected SelectionQuantityStepperRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton decrementButton, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout, android.widget.ImageButton incrementButton, android.widget.TextView quantity, android.widget.Button signin, android.widget.LinearLayout stepper, android.widget.TextView unavailableLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementButton = decrementButton;
    this.detailLayout = detailLayout;
    this.incrementButton = incrementButton;
    this.quantity = quantity;
    this.signin = signin;
    this.stepper = stepper;
    this.unavailableLabel = unavailableLabel;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. The row is added to root only when attachToRoot is
   * true; otherwise root still supplies the layout params.
   */
  @NonNull
  public static SelectionQuantityStepperRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionQuantityStepperRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionQuantityStepperRowBinding>inflateInternal(inflater, R.layout.selection_quantity_stepper_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static SelectionQuantityStepperRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionQuantityStepperRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectionQuantityStepperRowBinding>inflateInternal(inflater, R.layout.selection_quantity_stepper_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from selection_quantity_stepper_row rather than inflating it
   * again.
   */
  public static SelectionQuantityStepperRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionQuantityStepperRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectionQuantityStepperRowBinding)bind(component, view, R.layout.selection_quantity_stepper_row);
  }
}
