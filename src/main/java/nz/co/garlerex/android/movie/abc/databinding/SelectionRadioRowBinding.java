/*
 * Declares the radio selection row's binding, with final references to the radio button, an
 * unavailable label and the included detail-row binding, plus a bindable
 * IRadioSelectionRowViewModel. Instances come from inflating selection_radio_row or from binding a
 * view already inflated from it. The view model is then supplied through the abstract setViewModel
 * that subclasses implement. The views are fixed at construction and never reassigned.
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

public abstract class SelectionRadioRowBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView unavailableLabel;

  /**
   * The wildcard accepts the view model for any type argument. The field stays null until a view
   * model is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.IRadioSelectionRowViewModel<?> mViewModel;

  protected SelectionRadioRowBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout, android.widget.RadioButton radioButton, android.widget.TextView unavailableLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.radioButton = radioButton;
    this.unavailableLabel = unavailableLabel;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.IRadioSelectionRowViewModel<?> viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.IRadioSelectionRowViewModel<?> getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and adds the row to root only if attachToRoot is
   * true.
   */
  @NonNull
  public static SelectionRadioRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionRadioRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionRadioRowBinding>inflateInternal(inflater, R.layout.selection_radio_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the row detached.
   */
  @NonNull
  public static SelectionRadioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionRadioRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectionRadioRowBinding>inflateInternal(inflater, R.layout.selection_radio_row, null, false, component);
  }

  /**
   * Wraps an existing view from selection_radio_row instead of inflating a new one.
   */
  public static SelectionRadioRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionRadioRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectionRadioRowBinding)bind(component, view, R.layout.selection_radio_row);
  }
}
