/*
 * Base binding type for the customer details form. It exposes the form container and four input
 * views as final references: an email auto-complete field, first and last name fields, and a phone
 * field. Unlike the other screens here it declares no view model or bindable variable, so this
 * type pushes no model values into these views. Instances come from the static inflate overloads
 * for R.layout.fragment_component_customer_details, or from bind on a view already inflated from
 * that layout.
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

public abstract class FragmentComponentCustomerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout customerDetailsFormContainer;

  /**
   * The email field is an auto-complete view, unlike the plain validation edit texts used for the
   * names.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationAutoCompleteTextView fragmentComponentCustomerDetailsEmailEdit;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationEditText fragmentComponentCustomerDetailsFirstNameEdit;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationEditText fragmentComponentCustomerDetailsLastNameEdit;

  /**
   * The phone field uses its own NoSelectionValidationEditText type, distinct from the name
   * fields.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.NoSelectionValidationEditText fragmentComponentCustomerDetailsPhoneEdit;

  /**
   * Only stores the views. A concrete subclass finds them in the inflated layout and supplies them
   * together with the observable slot count.
   */
  protected FragmentComponentCustomerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout customerDetailsFormContainer, nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationAutoCompleteTextView fragmentComponentCustomerDetailsEmailEdit, nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationEditText fragmentComponentCustomerDetailsFirstNameEdit, nz.co.garlerex.android.movie.abc.ui.views.MaterialValidationEditText fragmentComponentCustomerDetailsLastNameEdit, nz.co.garlerex.android.movie.abc.ui.views.NoSelectionValidationEditText fragmentComponentCustomerDetailsPhoneEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerDetailsFormContainer = customerDetailsFormContainer;
    this.fragmentComponentCustomerDetailsEmailEdit = fragmentComponentCustomerDetailsEmailEdit;
    this.fragmentComponentCustomerDetailsFirstNameEdit = fragmentComponentCustomerDetailsFirstNameEdit;
    this.fragmentComponentCustomerDetailsLastNameEdit = fragmentComponentCustomerDetailsLastNameEdit;
    this.fragmentComponentCustomerDetailsPhoneEdit = fragmentComponentCustomerDetailsPhoneEdit;
  }

  /**
   * Fills in the library's default binding component and forwards to the deprecated four-argument
   * form.
   */
  @NonNull
  public static FragmentComponentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentCustomerDetailsBinding>inflateInternal(inflater, R.layout.fragment_component_customer_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout parameters are applied and
   * the caller attaches the root.
   */
  @NonNull
  public static FragmentComponentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComponentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentComponentCustomerDetailsBinding>inflateInternal(inflater, R.layout.fragment_component_customer_details, null, false, component);
  }

  /**
   * Looks up the binding for an existing view of this layout and casts it to this type.
   */
  public static FragmentComponentCustomerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComponentCustomerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComponentCustomerDetailsBinding)bind(component, view, R.layout.fragment_component_customer_details);
  }
}
