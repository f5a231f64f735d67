/*
 * Gives typed access to the string-entry form row: it exposes the edit text and the input layout
 * wrapping it, and holds the StringEntryFormElement the row is bound to. A concrete subclass
 * implements setViewModel and the two-way text binding. Instances come either from inflating
 * form_string_entry through the inflate overloads or from bind on an existing view inflated from
 * that layout. The variants without a component use the default data binding component.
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

public abstract class FormStringEntryBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText formEntryEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout formStringInputLayout;

  /**
   * The element currently bound. It is null until setViewModel runs and is returned as is by
   * getViewModel.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.StringEntryFormElement mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The two views are resolved by the subclass and fixed here for the binding's lifetime.
   */
  protected FormStringEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText formEntryEditText, com.google.android.material.textfield.TextInputLayout formStringInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formEntryEditText = formEntryEditText;
    this.formStringInputLayout = formStringInputLayout;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.StringEntryFormElement viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.StringEntryFormElement getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FormStringEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormStringEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to form_string_entry. attachToRoot adds the view to root,
    // which then must be non-null.
    return ViewDataBinding.<FormStringEntryBinding>inflateInternal(inflater, R.layout.form_string_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FormStringEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormStringEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the root view is returned detached for the caller to place.
    return ViewDataBinding.<FormStringEntryBinding>inflateInternal(inflater, R.layout.form_string_entry, null, false, component);
  }

  public static FormStringEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormStringEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from form_string_entry, the layout id passed to the lookup.
    return (FormStringEntryBinding)bind(component, view, R.layout.form_string_entry);
  }
}
