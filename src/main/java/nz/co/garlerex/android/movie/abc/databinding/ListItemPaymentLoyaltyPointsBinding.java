/*
 * Declares the binding type for a loyalty points payment row: it holds the view model and the six
 * views that ListItemPaymentLoyaltyPointsBindingImpl passes up, and offers static bind and inflate
 * entry points. Each entry point picks a component, DataBindingUtil.getDefaultComponent() when
 * none is given, and hands R.layout.list_item_payment_loyalty_points to the data binding library,
 * then casts the result to this type. setViewModel is left abstract so the subclass can mark its
 * dirty flags when the model changes.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel;

public abstract class ListItemPaymentLoyaltyPointsBinding extends ViewDataBinding {
  /**
   * Written through the subclass's setViewModel and read by getViewModel and during binding.
   */
  @Bindable
  protected ILoyaltyPaymentOptionViewModel mViewModel;

  @NonNull
  public final TextView available;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, 4 in
   * ListItemPaymentLoyaltyPointsBindingImpl; the views arrive already looked up from the inflated
   * layout.
   */
  public ListItemPaymentLoyaltyPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView available, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView icon, RadioButton radioButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.available = available;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Nullable
  public ILoyaltyPaymentOptionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable ILoyaltyPaymentOptionViewModel viewModel);

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ListItemPaymentLoyaltyPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPaymentLoyaltyPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPaymentLoyaltyPointsBinding)bind(component, view, R.layout.list_item_payment_loyalty_points);
  }

  @NonNull
  public static ListItemPaymentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, which only supplies layout parameters,
    // the usual case for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemPaymentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters.
    return (ListItemPaymentLoyaltyPointsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_payment_loyalty_points, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ListItemPaymentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemPaymentLoyaltyPointsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_payment_loyalty_points, root, attachToRoot, component);
  }
}
