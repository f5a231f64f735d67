/*
 * Declares the binding for the selection_checkbox_row layout: a CheckBox, an included detail row
 * with its own DetailRowLayoutBinding, and a bindable ICheckBoxSelectionRowViewModel. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which yields
 * SelectionCheckboxRowBindingImpl. That subclass implements setViewModel and forwards the same
 * view model to the detail row. The wildcard type lets a view model of any item type be bound.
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

public abstract class SelectionCheckboxRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * Binding of the included detail_row_layout. It is a separate binding object, so its views are
   * reached through it rather than directly on this class.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  /**
   * Null is allowed; with no view model the subclass shows the checkbox unchecked and disables
   * both the checkbox and the row.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel<?> mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected SelectionCheckboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.detailLayout = detailLayout;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel<?> viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel<?> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectionCheckboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionCheckboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionCheckboxRowBinding>inflateInternal(inflater, R.layout.selection_checkbox_row, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionCheckboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectionCheckboxRowBinding>inflateInternal(inflater, R.layout.selection_checkbox_row, null, false, component);
  }

  public static SelectionCheckboxRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionCheckboxRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from selection_checkbox_row.
    return (SelectionCheckboxRowBinding)bind(component, view, R.layout.selection_checkbox_row);
  }
}
