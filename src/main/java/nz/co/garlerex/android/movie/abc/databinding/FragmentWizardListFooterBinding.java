/*
 * Holds typed references to the views of the fragment_wizard_list_footer layout: one LinearLayout
 * and four TextViews. It also keeps four nullable String values (service fee, points total, total
 * and savings) in bindable fields that a concrete subclass fills. Callers get an instance only
 * from the static inflate or bind factories, which pass the layout id to ViewDataBinding. They
 * then call the abstract setters, and the getters read back what was stored.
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

public abstract class FragmentWizardListFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout empty;

  @NonNull
  public final android.widget.TextView fragmentWizardPointsTotal;

  @NonNull
  public final android.widget.TextView fragmentWizardSavings;

  @NonNull
  public final android.widget.TextView fragmentWizardTotal;

  @NonNull
  public final android.widget.TextView textviewServiceFee;

  /**
   * The bindable values are null until the matching setter runs, and the getters below return them
   * exactly as stored, with no formatting.
   */
  @Bindable
  protected String mServiceFee;

  @Bindable
  protected String mPointsTotal;

  @Bindable
  protected String mTotal;

  @Bindable
  protected String mSavings;

  /**
   * Only subclasses call this constructor. The base constructor records the binding component, the
   * root view and how many observable fields may be registered. Each view reference is then fixed
   * for the life of the binding, since the fields are final.
   */
  protected FragmentWizardListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout empty, android.widget.TextView fragmentWizardPointsTotal, android.widget.TextView fragmentWizardSavings, android.widget.TextView fragmentWizardTotal, android.widget.TextView textviewServiceFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.fragmentWizardPointsTotal = fragmentWizardPointsTotal;
    this.fragmentWizardSavings = fragmentWizardSavings;
    this.fragmentWizardTotal = fragmentWizardTotal;
    this.textviewServiceFee = textviewServiceFee;
  }

  /**
   * The setter is abstract so the subclass can both store the value and schedule a rebind; the
   * annotation allows null.
   */
  public abstract void setServiceFee(@Nullable String serviceFee);

  @Nullable
  public String getServiceFee() {
    return mServiceFee;
  }

  public abstract void setPointsTotal(@Nullable String pointsTotal);

  @Nullable
  public String getPointsTotal() {
    return mPointsTotal;
  }

  public abstract void setTotal(@Nullable String total);

  @Nullable
  public String getTotal() {
    return mTotal;
  }

  public abstract void setSavings(@Nullable String savings);

  @Nullable
  public String getSavings() {
    return mSavings;
  }

  @NonNull
  public static FragmentWizardListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any binding adapters supplied there
    // apply without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the footer layout for root, attaches it only when attachToRoot is
    // true, and returns the binding tied to the new tree.
    return ViewDataBinding.<FragmentWizardListFooterBinding>inflateInternal(inflater, R.layout.fragment_wizard_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the layout params of the footer's root are not resolved against any
    // container, and the returned view is detached.
    return ViewDataBinding.<FragmentWizardListFooterBinding>inflateInternal(inflater, R.layout.fragment_wizard_list_footer, null, false, component);
  }

  public static FragmentWizardListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated fragment_wizard_list_footer tree, because
    // the lookup and the cast depend on that layout id.
    return (FragmentWizardListFooterBinding)bind(component, view, R.layout.fragment_wizard_list_footer);
  }
}
