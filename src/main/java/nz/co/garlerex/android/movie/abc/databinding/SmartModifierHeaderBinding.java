/*
 * Holds the three views of the smart_modifier_header layout (an icon, a text and a separator line)
 * and the static factories that create or attach the binding. No bindable variable is declared
 * here. Every factory ends in ViewDataBinding with R.layout.smart_modifier_header, and the
 * overloads without a component pass the default DataBindingComponent.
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

public abstract class SmartModifierHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView editIngredientsIcon;

  @NonNull
  public final android.widget.TextView editIngredientsText;

  @NonNull
  public final android.view.View lineSeparator;

  /**
   * Stores views already found by the concrete binding; nothing here checks them for null.
   */
  protected SmartModifierHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIngredientsIcon, android.widget.TextView editIngredientsText, android.view.View lineSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIngredientsIcon = editIngredientsIcon;
    this.editIngredientsText = editIngredientsText;
    this.lineSeparator = lineSeparator;
  }

  @NonNull
  public static SmartModifierHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartModifierHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an untyped component and passes it straight to
    // inflateInternal.
    return ViewDataBinding.<SmartModifierHeaderBinding>inflateInternal(inflater, R.layout.smart_modifier_header, root, attachToRoot, component);
  }

  @NonNull
  public static SmartModifierHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartModifierHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the returned root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<SmartModifierHeaderBinding>inflateInternal(inflater, R.layout.smart_modifier_header, null, false, component);
  }

  public static SmartModifierHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartModifierHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a smart_modifier_header layout.
    return (SmartModifierHeaderBinding)bind(component, view, R.layout.smart_modifier_header);
  }
}
