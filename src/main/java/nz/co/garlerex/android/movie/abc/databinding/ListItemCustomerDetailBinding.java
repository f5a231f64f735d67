/*
 * Gives typed access to the customer detail row built from R.layout.list_item_customer_detail. It
 * exposes the edit button and the full name, email and phone text views, plus the
 * ICustomerDetailViewModel that fills them. inflate creates the views and the binding in one step;
 * bind wraps views that already exist. Both route through ViewDataBinding with this layout id, and
 * the overloads without a component use DataBindingUtil's default. The concrete setViewModel
 * stores the model, watches it for changes and schedules a refresh.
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

public abstract class ListItemCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button editButton;

  @NonNull
  public final android.widget.TextView email;

  @NonNull
  public final android.widget.TextView fullName;

  @NonNull
  public final android.widget.TextView phone;

  /**
   * Holds the last model given to setViewModel, or null; getViewModel returns it unchanged.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel mViewModel;

  /**
   * The views arrive already cast from the mapped layout, in the order edit button, email, full
   * name, phone; this differs from their index order in the layout.
   */
  protected ListItemCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button editButton, android.widget.TextView email, android.widget.TextView fullName, android.widget.TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.email = email;
    this.fullName = fullName;
    this.phone = phone;
  }

  /**
   * Implementations also observe the model itself, so changes it reports later refresh the row.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters; the caller adds the
    // row itself.
    return ViewDataBinding.<ListItemCustomerDetailBinding>inflateInternal(inflater, R.layout.list_item_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is returned detached.
    return ViewDataBinding.<ListItemCustomerDetailBinding>inflateInternal(inflater, R.layout.list_item_customer_detail, null, false, component);
  }

  public static ListItemCustomerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the existing view, and the result is cast to this
    // type.
    return (ListItemCustomerDetailBinding)bind(component, view, R.layout.list_item_customer_detail);
  }
}
