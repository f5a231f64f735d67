/*
 * Abstract data binding for the form_date layout: it exposes the date text field and its input
 * layout, and it keeps a DateFormElement as the bound view model. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component. They then delegate to the
 * component-taking versions, which inflate R.layout.form_date or bind an existing view through
 * ViewDataBinding. The concrete subclass supplies setViewModel.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.DateFormElement;

public abstract class FormDateBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText formDateEditText;

  @NonNull
  public final TextInputLayout formDateInputLayout;

  @Bindable
  protected DateFormElement mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  public FormDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText formDateEditText, TextInputLayout formDateInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formDateEditText = formDateEditText;
    this.formDateInputLayout = formDateInputLayout;
  }

  public abstract void setViewModel(@Nullable DateFormElement viewModel);

  @Nullable
  public DateFormElement getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FormDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormDateBinding>inflateInternal(inflater, R.layout.form_date, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormDateBinding>inflateInternal(inflater, R.layout.form_date, root, attachToRoot, component);
  }

  public static FormDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the view against layout form_date, and the result is
    // cast to this type.
    return (FormDateBinding)bind(component, view, R.layout.form_date);
  }
}
