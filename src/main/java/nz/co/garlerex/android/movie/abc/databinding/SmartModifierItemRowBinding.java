/*
 * Abstract data-binding base for the smart_modifier_item_row layout, which holds nine views and
 * the bound SmartModifierViewData. Among the views are two ConstraintLayout Groups, three Chips
 * and four TextViews. A generated subclass supplies the views through the constructor and
 * implements setRowModel to store the model and schedule a rebind. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.smart_modifier_item_row. A row is first
 * obtained from one of them and then given its model so the views show it.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierViewData;

public abstract class SmartModifierItemRowBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group toggles visibility for all the views it references together, so these
   * fields act on sets of views rather than one view.
   */
  @NonNull
  public final Group addbackGroup;

  @NonNull
  public final TextView addbackToggle;

  @NonNull
  public final Group chipgroup;

  @NonNull
  public final Chip extraToggle;

  @NonNull
  public final TextView ingredientRemovedText;

  @NonNull
  public final Chip onsideToggle;

  @NonNull
  public final TextView price;

  @NonNull
  public final Chip removeToggle;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setRowModel; null until a model is set, which is what
   * getRowModel returns.
   */
  @Bindable
  protected SmartModifierViewData mRowModel;

  /**
   * Arguments arrive from the subclass's slot mapping in alphabetical order; _localFieldCount
   * tells the superclass how many observable fields it may watch.
   */
  public SmartModifierItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group addbackGroup, TextView addbackToggle, Group chipgroup, Chip extraToggle,
      TextView ingredientRemovedText, Chip onsideToggle, TextView price, Chip removeToggle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addbackGroup = addbackGroup;
    this.addbackToggle = addbackToggle;
    this.chipgroup = chipgroup;
    this.extraToggle = extraToggle;
    this.ingredientRemovedText = ingredientRemovedText;
    this.onsideToggle = onsideToggle;
    this.price = price;
    this.removeToggle = removeToggle;
    this.title = title;
  }

  public abstract void setRowModel(@Nullable SmartModifierViewData rowModel);

  @Nullable
  public SmartModifierViewData getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static SmartModifierItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartModifierItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding the library creates; when attachToRoot is true
    // the inflated row is added to root.
    return ViewDataBinding.<SmartModifierItemRowBinding>inflateInternal(inflater, R.layout.smart_modifier_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static SmartModifierItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and receives no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartModifierItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartModifierItemRowBinding>inflateInternal(inflater, R.layout.smart_modifier_item_row, null, false, component);
  }

  public static SmartModifierItemRowBinding bind(@NonNull View view) {
    // For a row view already inflated, for example one being reused in a list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartModifierItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the same layout id.
    return (SmartModifierItemRowBinding)bind(component, view, R.layout.smart_modifier_item_row);
  }
}
