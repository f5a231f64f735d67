/*
 * Serves as the abstract data-binding type for fragment_wizard_item_select, which exposes an
 * included badge binding and a FrameLayout used as a container. Its static inflate and bind
 * methods hand off to ViewDataBinding, which looks up the concrete implementation for this layout
 * id and returns it. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * The deprecated overloads take the component directly.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public abstract class FragmentWizardItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge;

  @NonNull
  public final android.widget.FrameLayout fragmentWizardItemSelectItemListFragmentContainer;

  /**
   * The subclass passes in the views it has already mapped, and the local field count goes to
   * ViewDataBinding for tracking observable fields.
   */
  protected FragmentWizardItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding badge, android.widget.FrameLayout fragmentWizardItemSelectItemListFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.fragmentWizardItemSelectItemListFragmentContainer = fragmentWizardItemSelectItemListFragmentContainer;
  }

  @NonNull
  public static FragmentWizardItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data-binding component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, which is cast to this type.
    return ViewDataBinding.<FragmentWizardItemSelectBinding>inflateInternal(inflater, R.layout.fragment_wizard_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the inflated root is never attached.
    return ViewDataBinding.<FragmentWizardItemSelectBinding>inflateInternal(inflater, R.layout.fragment_wizard_item_select, null, false, component);
  }

  public static FragmentWizardItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // This casts the result for this layout id. If the view was not inflated from this layout, the
    // cast or the lookup can fail.
    return (FragmentWizardItemSelectBinding)bind(component, view, R.layout.fragment_wizard_item_select);
  }
}
