/*
 * Abstract data binding for the grid_item_get_help layout, exposing its four child views as final
 * fields and holding the bound GetHelpGridItemViewModel. Every static inflate and bind overload
 * ends in either the four-argument inflate or the two-argument bind. Overloads without a component
 * fill in DataBindingUtil's default component. GridItemGetHelpBindingImpl supplies setViewModel
 * and turns the view model's values into view updates.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpGridItemViewModel;

public abstract class GridItemGetHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final FrameLayout selectedContainer;

  @Bindable
  protected GetHelpGridItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register;
   * GridItemGetHelpBindingImpl passes 3.
   */
  public GridItemGetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detail, ImageView icon, ImageView selected, FrameLayout selectedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.selected = selected;
    this.selectedContainer = selectedContainer;
  }

  public abstract void setViewModel(@Nullable GetHelpGridItemViewModel viewModel);

  @Nullable
  public GetHelpGridItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GridItemGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.grid_item_get_help and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<GridItemGetHelpBinding>inflateInternal(inflater, R.layout.grid_item_get_help, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemGetHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemGetHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast relies on the
    // layout id matching this class.
    return (GridItemGetHelpBinding) bind(component, view, R.layout.grid_item_get_help);
  }

  @Deprecated
  @NonNull
  public static GridItemGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached and has no
    // layout params from a parent.
    return ViewDataBinding.<GridItemGetHelpBinding>inflateInternal(inflater, R.layout.grid_item_get_help, null, false, component);
  }
}
