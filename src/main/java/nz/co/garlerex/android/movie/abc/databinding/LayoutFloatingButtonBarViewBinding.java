/*
 * Describes the floating button bar as four nested bindings for included layouts, one
 * single-action slot and three two-line action slots, plus a bindable IFloatingButtonBarViewModel.
 * A subclass implements setViewModel and decides which slots are filled from the model.
 * getViewModel returns the model that was last stored. Instances come from the static inflate and
 * bind factories keyed by R.layout.layout_floating_button_bar_view.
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

public abstract class LayoutFloatingButtonBarViewBinding extends ViewDataBinding {
  /**
   * firstAction, secondAction and thirdAction share one included layout type, while singleAction
   * uses a separate one. Each is a full binding, so its own variables are set through it, not
   * through this class.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding firstAction;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding secondAction;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarSingleActionBinding singleAction;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding thirdAction;

  /**
   * The model is null until setViewModel runs; the annotation allows a null model, and the
   * subclass decides how to treat it.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel mViewModel;

  /**
   * The constructor stores the nested bindings in the order given: first, second, single, third.
   * This differs from the slot order, so callers must match the parameters, not the layout.
   */
  protected LayoutFloatingButtonBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding firstAction, nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding secondAction, nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarSingleActionBinding singleAction, nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding thirdAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.singleAction = singleAction;
    this.thirdAction = thirdAction;
  }

  /**
   * The setter is abstract so the implementing class can store the model, mark itself dirty and
   * schedule a rebind in one call.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFloatingButtonBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component path, for callers that do not supply a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingButtonBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bar layout together with its included action layouts, and attaches it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutFloatingButtonBarViewBinding>inflateInternal(inflater, R.layout.layout_floating_button_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatingButtonBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingButtonBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches.
    return ViewDataBinding.<LayoutFloatingButtonBarViewBinding>inflateInternal(inflater, R.layout.layout_floating_button_bar_view, null, false, component);
  }

  public static LayoutFloatingButtonBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatingButtonBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree whose root was inflated from layout_floating_button_bar_view; the
    // cast relies on that layout id.
    return (LayoutFloatingButtonBarViewBinding)bind(component, view, R.layout.layout_floating_button_bar_view);
  }
}
