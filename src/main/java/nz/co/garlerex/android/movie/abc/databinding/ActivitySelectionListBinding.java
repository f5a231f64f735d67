/*
 * Abstract binding for R.layout.activity_selection_list. It holds the list view and the included
 * toolbar layout binding, and it declares no bindable variables. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that call
 * inflateInternal or bind with this layout id.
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

public abstract class ActivitySelectionListBinding extends ViewDataBinding {
  /**
   * The ListView the subclass maps from the platform id android.R.id.list.
   */
  @NonNull
  public final android.widget.ListView list;

  /**
   * The child binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ToolbarLayoutBinding toolbarLayout;

  /**
   * Stores references in the order the subclass passes them from its mapped array.
   */
  protected ActivitySelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView list, nz.co.garlerex.android.movie.abc.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivitySelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectionListBinding>inflateInternal(inflater, R.layout.activity_selection_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached: no parent and attachToRoot false.
    return ViewDataBinding.<ActivitySelectionListBinding>inflateInternal(inflater, R.layout.activity_selection_list, null, false, component);
  }

  public static ActivitySelectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_selection_list.
    return (ActivitySelectionListBinding)bind(component, view, R.layout.activity_selection_list);
  }
}
