/*
 * Abstract binding for the form_password_entry layout that exposes its TextInputEditText and
 * TextInputLayout and holds a PasswordEntryFormElement view model. The static inflate and bind
 * helpers without a component argument use DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads pass R.layout.form_password_entry, so the returned
 * binding matches that layout. Subclasses supply setViewModel, and getViewModel only returns the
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.PasswordEntryFormElement;

public abstract class FormPasswordEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText formEntryEditText;

  @NonNull
  public final TextInputLayout formPasswordInputLayout;

  /**
   * Marked bindable so notifyPropertyChanged on its id reaches observers; only a subclass's
   * setViewModel writes it.
   */
  @Bindable
  protected PasswordEntryFormElement mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass will register.
   */
  public FormPasswordEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText formEntryEditText, TextInputLayout formPasswordInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formEntryEditText = formEntryEditText;
    this.formPasswordInputLayout = formPasswordInputLayout;
  }

  @Nullable
  public PasswordEntryFormElement getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PasswordEntryFormElement viewModel);

  @NonNull
  public static FormPasswordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated views are not
    // added to it.
    return ViewDataBinding.<FormPasswordEntryBinding>inflateInternal(inflater, R.layout.form_password_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FormPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FormPasswordEntryBinding>inflateInternal(inflater, R.layout.form_password_entry, null, false, component);
  }

  public static FormPasswordEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormPasswordEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a form_password_entry layout, since the base
    // bind looks up the binding by that layout id.
    return (FormPasswordEntryBinding)bind(component, view, R.layout.form_password_entry);
  }
}
