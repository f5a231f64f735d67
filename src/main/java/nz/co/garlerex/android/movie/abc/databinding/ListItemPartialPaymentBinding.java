/*
 * Holds the amount text, remove button and title text of a partial payment row, together with the
 * TotalPartialPaymentViewModel bound to it. It also offers static factories that inflate or bind
 * the list_item_partial_payment layout. The subclass implements setViewModel and routes
 * remove-button clicks to the view model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel;

public abstract class ListItemPartialPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageButton remove;

  @NonNull
  public final TextView title;

  /**
   * Set through setViewModel. The row's texts read it at bind time, and the remove click reads it
   * at click time.
   */
  @Bindable
  protected TotalPartialPaymentViewModel mViewModel;

  public ListItemPartialPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, ImageButton remove, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.remove = remove;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TotalPartialPaymentViewModel viewModel);

  @Nullable
  public TotalPartialPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; root and attachToRoot act as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPartialPaymentBinding>inflateInternal(inflater, R.layout.list_item_partial_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPartialPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ListItemPartialPaymentBinding>inflateInternal(inflater, R.layout.list_item_partial_payment, null, false, component);
  }

  public static ListItemPartialPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPartialPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_partial_payment layout for this cast to hold.
    return (ListItemPartialPaymentBinding)bind(component, view, R.layout.list_item_partial_payment);
  }
}
