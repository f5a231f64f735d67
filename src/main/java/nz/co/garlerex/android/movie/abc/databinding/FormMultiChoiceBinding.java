/*
 * Abstract binding for the form_multi_choice layout that exposes its TextInputLayout and
 * AdvancedSpinner views and holds a MultiChoiceFormElement view model. The static inflate and bind
 * helpers without a component argument fill in DataBindingUtil's default component and delegate to
 * the overloads that take one. Those overloads pass R.layout.form_multi_choice, so the object
 * returned matches this layout. Subclasses supply setViewModel, and getViewModel only returns the
 * stored field.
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

import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement;
import nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner;

public abstract class FormMultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout formMultiChoiceInputLayout;

  @NonNull
  public final AdvancedSpinner formMultiChoiceSpinner;

  /**
   * Marked bindable so notifyPropertyChanged on its id reaches observers; only a subclass's
   * setViewModel writes it.
   */
  @Bindable
  protected MultiChoiceFormElement mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track;
   * FormMultiChoiceBindingImpl passes 4.
   */
  public FormMultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout formMultiChoiceInputLayout, AdvancedSpinner formMultiChoiceSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formMultiChoiceInputLayout = formMultiChoiceInputLayout;
    this.formMultiChoiceSpinner = formMultiChoiceSpinner;
  }

  @Nullable
  public MultiChoiceFormElement getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MultiChoiceFormElement viewModel);

  @NonNull
  public static FormMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated views are not
    // added to it, as LayoutInflater does.
    return ViewDataBinding.<FormMultiChoiceBinding>inflateInternal(inflater, R.layout.form_multi_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FormMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FormMultiChoiceBinding>inflateInternal(inflater, R.layout.form_multi_choice, null, false, component);
  }

  public static FormMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormMultiChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a form_multi_choice layout, since the base bind
    // looks up the binding by that layout id.
    return (FormMultiChoiceBinding)bind(component, view, R.layout.form_multi_choice);
  }
}
