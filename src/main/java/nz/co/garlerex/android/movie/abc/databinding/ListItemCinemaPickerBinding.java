/*
 * Gives typed access to a cinema picker row built from R.layout.list_item_cinema_picker: its
 * checkbox, its title and the row's view model. The static inflate methods create the views and
 * the binding together, while bind wraps views that already exist. Both paths go through
 * ViewDataBinding with this layout id. The overloads without a component pass DataBindingUtil's
 * default component. A concrete subclass supplies setViewModel, which stores the model and
 * schedules the views to be refreshed from it.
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

public abstract class ListItemCinemaPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the last model given to setViewModel; it is null until one is set, and getViewModel then
   * returns null.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel mViewModel;

  /**
   * The subclass maps the views from the layout and passes them in here, so checkbox and title are
   * fixed for the life of the binding.
   */
  protected ListItemCinemaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.title = title;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted and clears what the row
   * shows.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemCinemaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCinemaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters, and the caller adds
    // the row to a parent itself.
    return ViewDataBinding.<ListItemCinemaPickerBinding>inflateInternal(inflater, R.layout.list_item_cinema_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCinemaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCinemaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row comes back detached and without parent layout parameters.
    return ViewDataBinding.<ListItemCinemaPickerBinding>inflateInternal(inflater, R.layout.list_item_cinema_picker, null, false, component);
  }

  public static ListItemCinemaPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCinemaPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to create for the view, and the
    // result is cast to this type.
    return (ListItemCinemaPickerBinding)bind(component, view, R.layout.list_item_cinema_picker);
  }
}
