/*
 * Declares the binding for one concession row in a booking summary: an image, title, price,
 * details and loyalty-points text, and an edit button. An IBookingDetailConcessionViewModel is the
 * bindable source. ConcessionDetailRowSummaryBindingImpl implements setViewModel and turns the
 * model's observables into view state. The static helpers inflate or bind the
 * concession_detail_row_summary layout with either the default component or a given one.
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

public abstract class ConcessionDetailRowSummaryBinding extends ViewDataBinding {
  /**
   * Its text and visibility both come from the model, one from the details text and the other from
   * a separate show-details flag.
   */
  @NonNull
  public final android.widget.TextView details;

  /**
   * Shown only when the model reports the row as editable; its click calls the model's edit().
   */
  @NonNull
  public final android.widget.Button editButton;

  /**
   * Filled from the model's image URL, with a fallback URL and a default image attribute.
   */
  @NonNull
  public final android.widget.ImageView image;

  /**
   * Hidden whenever the points text is null or empty.
   */
  @NonNull
  public final android.widget.TextView loyaltyPoints;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Protected so the subclass can store what setViewModel receives; the click handler reads it
   * again when the edit button is pressed.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel mViewModel;

  /**
   * Stores the six views in the order given, and the subclass's super call passes them from its
   * bindings array in that same order.
   */
  protected ConcessionDetailRowSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView details, android.widget.Button editButton, android.widget.ImageView image, android.widget.TextView loyaltyPoints, android.widget.TextView price, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.editButton = editButton;
    this.image = image;
    this.loyaltyPoints = loyaltyPoints;
    this.price = price;
    this.title = title;
  }

  /**
   * The implementation stores the model and requests a rebind; null clears the text views on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConcessionDetailRowSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionDetailRowSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to the library inflation.
    return ViewDataBinding.<ConcessionDetailRowSummaryBinding>inflateInternal(inflater, R.layout.concession_detail_row_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ConcessionDetailRowSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionDetailRowSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, for callers such as list adapters that attach the row themselves.
    return ViewDataBinding.<ConcessionDetailRowSummaryBinding>inflateInternal(inflater, R.layout.concession_detail_row_summary, null, false, component);
  }

  public static ConcessionDetailRowSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionDetailRowSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from concession_detail_row_summary for the cast to hold.
    return (ConcessionDetailRowSummaryBinding)bind(component, view, R.layout.concession_detail_row_summary);
  }
}
