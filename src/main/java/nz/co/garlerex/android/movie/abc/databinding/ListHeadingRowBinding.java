/*
 * Typed handle for the list heading row layout, holding seven view references (title, three detail
 * text views, a divider and two guidelines) and a bindable view model slot. Callers get an
 * instance from inflate or bind, and every overload passes the default component when none is
 * given and hands off to the data binding library. The concrete subclass implements setViewModel
 * and fills the views from the model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.selection.IListHeadingRowViewModel;

public abstract class ListHeadingRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView additional;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected IListHeadingRowViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks; the
   * subclass pulls the view arguments out of its mapped view array.
   */
  public ListHeadingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additional, View divider, Guideline guidelineEnd, Guideline guidelineStart,
      TextView primary, TextView secondary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additional = additional;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.primary = primary;
    this.secondary = secondary;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable IListHeadingRowViewModel viewModel);

  @Nullable
  public IListHeadingRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListHeadingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListHeadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it; with
    // attachToRoot true the row is also added to root.
    return ViewDataBinding.<ListHeadingRowBinding>inflateInternal(inflater, R.layout.list_heading_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListHeadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListHeadingRowBinding>inflateInternal(inflater, R.layout.list_heading_row, null, false, component);
  }

  public static ListHeadingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHeadingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by this layout id; the cast assumes the view was
    // inflated from list_heading_row.
    return (ListHeadingRowBinding)bind(component, view, R.layout.list_heading_row);
  }
}
