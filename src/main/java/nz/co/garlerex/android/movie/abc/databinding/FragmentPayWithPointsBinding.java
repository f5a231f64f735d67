/*
 * Declares the binding API for the pay-with-points layout: public final references to its views
 * and to the included badge binding, a bindable view controller variable, and static factories
 * that inflate or bind fragment_pay_with_points. Setting the controller is left abstract, so the
 * concrete binding decides how a new controller updates the views.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController;

public abstract class FragmentPayWithPointsBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected PayWithPointsViewController mViewController;

  /**
   * Receives views that the concrete binding has already located; localFieldCount is the number of
   * observable slots that subclass tracks.
   */
  public FragmentPayWithPointsBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.Barrier balanceBarrierEnd, android.view.View headerBackground, androidx.recyclerview.widget.RecyclerView rvItems, LayoutBadgeBinding timerBinding, android.widget.TextView tvBalance, android.widget.TextView tvBalanceLabel, android.widget.TextView tvSpend, android.widget.TextView tvSpendLabel) {
    super(bindingComponent, root, localFieldCount);
    this.balanceBarrierEnd = balanceBarrierEnd;
    this.headerBackground = headerBackground;
    this.rvItems = rvItems;
    this.timerBinding = timerBinding;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvSpend = tvSpend;
    this.tvSpendLabel = tvSpendLabel;
  }
  @NonNull
  public final androidx.constraintlayout.widget.Barrier balanceBarrierEnd;
  @NonNull
  public final android.view.View headerBackground;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItems;
  @NonNull
  public final LayoutBadgeBinding timerBinding;
  @NonNull
  public final android.widget.TextView tvBalance;
  @NonNull
  public final android.widget.TextView tvBalanceLabel;
  @NonNull
  public final android.widget.TextView tvSpend;
  @NonNull
  public final android.widget.TextView tvSpendLabel;
  //getters and setters
  /**
   * Gets the mViewController variable.
   * @return The mViewController variable, may be null.
   */
  @Nullable
  public PayWithPointsViewController getViewController() {
    // Returns whatever the concrete binding last stored; the value is null until a controller has
    // been set.
    return mViewController;
  }
  /**
   * Sets the mViewController variable.
   * @param viewController The new value.
   */
  public abstract void setViewController(@Nullable PayWithPointsViewController viewController);

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentPayWithPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPayWithPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentPayWithPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent.
    return (FragmentPayWithPointsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_with_points, null, false, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static FragmentPayWithPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentPayWithPointsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_with_points, root, attachToRoot, bindingComponent);
  }
  /**
   * Expects a view inflated from fragment_pay_with_points; the result is cast to this binding
   * type.
   */
  public static FragmentPayWithPointsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentPayWithPointsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentPayWithPointsBinding)bind(bindingComponent, view, R.layout.fragment_pay_with_points);
  }
}
