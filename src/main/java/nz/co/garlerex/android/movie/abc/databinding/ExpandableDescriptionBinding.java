/*
 * Gives typed access to the expandable description layout: it exposes the layout's text view and
 * holds the bound description string, while a concrete subclass supplies setDescription and the
 * view updates. Callers get an instance in one of two ways: they inflate the layout through one of
 * the static inflate overloads, or they attach to a view already inflated from it with bind. The
 * overloads that take no component argument all delegate to the component forms, passing the
 * default data binding component.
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

public abstract class ExpandableDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView expandableDescriptionText;

  /**
   * Holds the value last passed to setDescription. getDescription returns it as is, and it is what
   * reaches the text view when bindings run.
   */
  @Bindable
  protected java.lang.String mDescription;

  /**
   * The text view is resolved by the subclass and handed in here, so the public field stays fixed
   * for the life of the binding.
   */
  protected ExpandableDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView expandableDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableDescriptionText = expandableDescriptionText;
  }

  public abstract void setDescription(@Nullable java.lang.String description);

  @Nullable
  public java.lang.String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is passed together with the parent so the returned binding always matches
    // expandable_description. With attachToRoot true, root must be non-null for the view to be
    // added to it.
    return ViewDataBinding.<ExpandableDescriptionBinding>inflateInternal(inflater, R.layout.expandable_description, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attach is false, so the root view comes back unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<ExpandableDescriptionBinding>inflateInternal(inflater, R.layout.expandable_description, null, false, component);
  }

  public static ExpandableDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the expandable_description layout, which is the
    // layout id passed to the lookup.
    return (ExpandableDescriptionBinding)bind(component, view, R.layout.expandable_description);
  }
}
