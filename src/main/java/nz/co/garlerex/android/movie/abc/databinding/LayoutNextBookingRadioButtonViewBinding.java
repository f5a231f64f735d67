/*
 * Declares the view references and the view-model slot for the next-booking radio button row. It
 * also provides static entry points that inflate layout_next_booking_radio_button_view or attach
 * to a view already inflated from it. Every inflate and bind overload ends in ViewDataBinding with
 * that one layout resource. The concrete subclass that comes back fills the final fields and
 * implements setViewModel, and getViewModel reads what that subclass stored.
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

public abstract class LayoutNextBookingRadioButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ListItemBookingDeliveryOptionBinding bookingItem;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected LayoutNextBookingRadioButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ListItemBookingDeliveryOptionBinding bookingItem, android.widget.TextView description, android.widget.RadioButton radioButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingItem = bookingItem;
    this.description = description;
    this.radioButton = radioButton;
    this.title = title;
  }

  /**
   * The subclass stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNextBookingRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component; the deprecated ones
    // let the caller choose the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextBookingRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNextBookingRadioButtonViewBinding>inflateInternal(inflater, R.layout.layout_next_booking_radio_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextBookingRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextBookingRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without attaching it to
    // anything.
    return ViewDataBinding.<LayoutNextBookingRadioButtonViewBinding>inflateInternal(inflater, R.layout.layout_next_booking_radio_button_view, null, false, component);
  }

  public static LayoutNextBookingRadioButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNextBookingRadioButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_next_booking_radio_button_view.
    return (LayoutNextBookingRadioButtonViewBinding)bind(component, view, R.layout.layout_next_booking_radio_button_view);
  }
}
