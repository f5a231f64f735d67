/*
 * Declares the binding for the selection_edit_ingredients_row layout: a root row wrapping an
 * included detail row, plus a bindable EditIngredientsRowViewModel. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which yields
 * SelectionEditIngredientsRowBindingImpl. That subclass implements setViewModel, passes the view
 * model on to the detail row and turns row clicks into calls on it.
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

public abstract class SelectionEditIngredientsRowBinding extends ViewDataBinding {
  /**
   * Binding of the included detail_row_layout, a separate binding object that holds the row's
   * visible content.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  /**
   * Null is allowed; the subclass then ignores clicks on the row.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModel mViewModel;

  protected SelectionEditIngredientsRowBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectionEditIngredientsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionEditIngredientsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit binding component instead of DataBindingUtil's
    // default.
    return ViewDataBinding.<SelectionEditIngredientsRowBinding>inflateInternal(inflater, R.layout.selection_edit_ingredients_row, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionEditIngredientsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionEditIngredientsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectionEditIngredientsRowBinding>inflateInternal(inflater, R.layout.selection_edit_ingredients_row, null, false, component);
  }

  public static SelectionEditIngredientsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionEditIngredientsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from selection_edit_ingredients_row.
    return (SelectionEditIngredientsRowBinding)bind(component, view, R.layout.selection_edit_ingredients_row);
  }
}
