/*
 * Abstract binding type for the add tip fragment layout. It holds final references to the layout's
 * text views, chips, edit texts and button, plus the included badge binding, and the bindable view
 * data they display. All the static inflate and bind methods resolve through
 * R.layout.add_tip_fragment, either inflating it or attaching to an existing view, and return the
 * concrete subclass the library builds. Callers then supply data through setViewData.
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

public abstract class AddTipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView currencySymbol;

  @NonNull
  public final android.widget.Button customAmountButton;

  @NonNull
  public final android.widget.TextView foodAndDrinkTotal;

  @NonNull
  public final android.widget.TextView orderTotalWithTip;

  /**
   * Holds a nested binding for the included badge layout rather than a plain view, so the subclass
   * can invalidate it, rebind it and pass the lifecycle owner down to it.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding timerBadge;

  @NonNull
  public final android.widget.EditText tipCustomAmountEditText;

  @NonNull
  public final android.widget.EditText tipCustomPercentEditText;

  /**
   * The four option chips are filled from view data indexes 0 to 3, and each chip's visibility
   * follows whether its index has text.
   */
  @NonNull
  public final com.google.android.material.chip.Chip tipOption0Chip;

  @NonNull
  public final com.google.android.material.chip.Chip tipOption1Chip;

  @NonNull
  public final com.google.android.material.chip.Chip tipOption2Chip;

  @NonNull
  public final com.google.android.material.chip.Chip tipOption3Chip;

  @NonNull
  public final android.widget.TextView tipTotal;

  /**
   * Protected so the subclass setter can store it; getViewData reads this field and returns null
   * before any data is set.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewData mViewData;

  /**
   * Each view argument comes from the mapped bindings array of the inflated layout, and
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected AddTipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView currencySymbol, android.widget.Button customAmountButton, android.widget.TextView foodAndDrinkTotal, android.widget.TextView orderTotalWithTip, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding timerBadge, android.widget.EditText tipCustomAmountEditText, android.widget.EditText tipCustomPercentEditText, com.google.android.material.chip.Chip tipOption0Chip, com.google.android.material.chip.Chip tipOption1Chip, com.google.android.material.chip.Chip tipOption2Chip, com.google.android.material.chip.Chip tipOption3Chip, android.widget.TextView tipTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencySymbol = currencySymbol;
    this.customAmountButton = customAmountButton;
    this.foodAndDrinkTotal = foodAndDrinkTotal;
    this.orderTotalWithTip = orderTotalWithTip;
    this.timerBadge = timerBadge;
    this.tipCustomAmountEditText = tipCustomAmountEditText;
    this.tipCustomPercentEditText = tipCustomPercentEditText;
    this.tipOption0Chip = tipOption0Chip;
    this.tipOption1Chip = tipOption1Chip;
    this.tipOption2Chip = tipOption2Chip;
    this.tipOption3Chip = tipOption3Chip;
    this.tipTotal = tipTotal;
  }

  public abstract void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewData viewData);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static AddTipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default DataBindingComponent, which is null unless one has
    // been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddTipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params; with true the inflated view is
    // added to it.
    return ViewDataBinding.<AddTipFragmentBinding>inflateInternal(inflater, R.layout.add_tip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddTipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<AddTipFragmentBinding>inflateInternal(inflater, R.layout.add_tip_fragment, null, false, component);
  }

  public static AddTipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an add_tip_fragment layout, because the layout id tells the
    // library which binding class to build.
    return (AddTipFragmentBinding)bind(component, view, R.layout.add_tip_fragment);
  }
}
