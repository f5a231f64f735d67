/*
 * Declares the data-binding holder for a detail row of four TextViews (title, primary, secondary
 * and additional), driven by one IDetailRowViewModel. The model is kept in mViewModel and changed
 * only through the abstract setViewModel. The concrete binding reads the model's observable texts
 * and copies them into the views. Creation follows the same path as the other holders: every
 * inflate and bind overload ends in a ViewDataBinding call with the detail row layout id.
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

public abstract class DetailRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView additional;

  @NonNull
  public final android.widget.TextView primary;

  @NonNull
  public final android.widget.TextView secondary;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the last model handed to setViewModel, possibly null. With a null model the concrete
   * binding gives all four views null text.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel mViewModel;

  /**
   * The view parameters come in alphabetical order of their field names, not their position in the
   * layout. A subclass must follow this order when calling super, or texts land in the wrong
   * fields.
   */
  protected DetailRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView additional, android.widget.TextView primary, android.widget.TextView secondary, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additional = additional;
    this.primary = primary;
    this.secondary = secondary;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the detail row layout and returns its binding, adding it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DetailRowLayoutBinding>inflateInternal(inflater, R.layout.detail_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DetailRowLayoutBinding>inflateInternal(inflater, R.layout.detail_row_layout, null, false, component);
  }

  public static DetailRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding for this layout id. The cast assumes the
    // view came from the detail row layout.
    return (DetailRowLayoutBinding)bind(component, view, R.layout.detail_row_layout);
  }
}
