/*
 * Abstract binding for the attribute item layout, which carries a single bindable
 * SessionAttributeModel and no public view fields. The static inflate and bind overloads all route
 * through R.layout.attribute_item. The concrete subclass created by the library implements
 * setAttributeItem and writes the model into the layout.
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

public abstract class AttributeItemBinding extends ViewDataBinding {
  /**
   * Null until setAttributeItem runs; getAttributeItem returns it as it is.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel mAttributeItem;

  /**
   * Takes no view arguments because the layout exposes no view as a field; only the observable
   * slot count reaches the base class.
   */
  protected AttributeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAttributeItem(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel attributeItem);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel getAttributeItem() {
    return mAttributeItem;
  }

  @NonNull
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false, root is used only for
    // layout params.
    return ViewDataBinding.<AttributeItemBinding>inflateInternal(inflater, R.layout.attribute_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller has to attach the view itself.
    return ViewDataBinding.<AttributeItemBinding>inflateInternal(inflater, R.layout.attribute_item, null, false, component);
  }

  public static AttributeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttributeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an attribute_item layout for the library to build this binding.
    return (AttributeItemBinding)bind(component, view, R.layout.attribute_item);
  }
}
