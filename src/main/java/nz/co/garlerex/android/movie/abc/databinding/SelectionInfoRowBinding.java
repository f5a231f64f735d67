/*
 * Declares the info row's binding, which holds the included detail-row binding, an icon view and a
 * bindable InfoRowViewModel. Callers get an instance by inflating selection_info_row or by binding
 * a view already inflated from it. They then hand it a view model through the abstract
 * setViewModel, which subclasses implement. The view references are final and assigned once in the
 * constructor, so they stay valid for the whole life of the binding.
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

public abstract class SelectionInfoRowBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * Read by getViewModel and written by the subclass setter. It is null until a view model is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.InfoRowViewModel mViewModel;

  protected SelectionInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding detailLayout, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.InfoRowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.InfoRowViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component. The new row is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static SelectionInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionInfoRowBinding>inflateInternal(inflater, R.layout.selection_info_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned row is not attached to any ViewGroup.
   */
  @NonNull
  public static SelectionInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectionInfoRowBinding>inflateInternal(inflater, R.layout.selection_info_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from selection_info_row instead of inflating a new one.
   */
  public static SelectionInfoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionInfoRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectionInfoRowBinding)bind(component, view, R.layout.selection_info_row);
  }
}
