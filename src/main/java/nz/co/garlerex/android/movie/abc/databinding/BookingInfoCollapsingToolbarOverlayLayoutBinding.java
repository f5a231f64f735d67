/*
 * Holds final handles to the id'd views of the booking_info_collapsing_toolbar_overlay_layout
 * layout, plus two ViewStubProxy wrappers for parts inflated later. One
 * IBookingInfoStartMyOrderViewModel can be attached, and the subclass passes it on to the
 * start-my-order stub's own binding once that binding exists. The static inflate and bind methods
 * all route to the base class with this layout id.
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

public abstract class BookingInfoCollapsingToolbarOverlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bookingInfoCollapsingToolbarContainerRoot;

  @NonNull
  public final android.widget.LinearLayout bookingInfoCollapsingToolbarContainerSessionDate;

  @NonNull
  public final android.widget.LinearLayout bookingInfoCollapsingToolbarContainerSessionTime;

  @NonNull
  public final android.widget.TextView bookingInfoCollapsingToolbarDate;

  @NonNull
  public final android.widget.TextView bookingInfoCollapsingToolbarSessionTime;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentBookingInfoBarcodeContainer;

  @NonNull
  public final android.widget.FrameLayout fragmentComponentBookingInfoBarcodeContainerParent;

  @NonNull
  public final android.widget.ImageView fragmentComponentBookingInfoBookingBarcodeImage;

  @NonNull
  public final android.widget.TextView fragmentComponentBookingInfoBookingReferenceLabel;

  /**
   * Wraps a ViewStub; until the stub inflates, only the proxy exists, so its content must be
   * reached through isInflated or getBinding checks.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy refundedStub;

  /**
   * The same kind of deferred wrapper; its inner binding is the one that receives
   * mStartMyOrderViewModel.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy startMyOrderStub;

  /**
   * Null until set. It is stored even before the stub inflates, so a later rebind can hand it on
   * once the stub has a binding.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel mStartMyOrderViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch; the overlay's implementation
   * passes 0 because it watches none itself.
   */
  protected BookingInfoCollapsingToolbarOverlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bookingInfoCollapsingToolbarContainerRoot, android.widget.LinearLayout bookingInfoCollapsingToolbarContainerSessionDate, android.widget.LinearLayout bookingInfoCollapsingToolbarContainerSessionTime, android.widget.TextView bookingInfoCollapsingToolbarDate, android.widget.TextView bookingInfoCollapsingToolbarSessionTime, android.widget.FrameLayout fragmentComponentBookingInfoBarcodeContainer, android.widget.FrameLayout fragmentComponentBookingInfoBarcodeContainerParent, android.widget.ImageView fragmentComponentBookingInfoBookingBarcodeImage, android.widget.TextView fragmentComponentBookingInfoBookingReferenceLabel, androidx.databinding.ViewStubProxy refundedStub, androidx.databinding.ViewStubProxy startMyOrderStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingInfoCollapsingToolbarContainerRoot = bookingInfoCollapsingToolbarContainerRoot;
    this.bookingInfoCollapsingToolbarContainerSessionDate = bookingInfoCollapsingToolbarContainerSessionDate;
    this.bookingInfoCollapsingToolbarContainerSessionTime = bookingInfoCollapsingToolbarContainerSessionTime;
    this.bookingInfoCollapsingToolbarDate = bookingInfoCollapsingToolbarDate;
    this.bookingInfoCollapsingToolbarSessionTime = bookingInfoCollapsingToolbarSessionTime;
    this.fragmentComponentBookingInfoBarcodeContainer = fragmentComponentBookingInfoBarcodeContainer;
    this.fragmentComponentBookingInfoBarcodeContainerParent = fragmentComponentBookingInfoBarcodeContainerParent;
    this.fragmentComponentBookingInfoBookingBarcodeImage = fragmentComponentBookingInfoBookingBarcodeImage;
    this.fragmentComponentBookingInfoBookingReferenceLabel = fragmentComponentBookingInfoBookingReferenceLabel;
    this.refundedStub = refundedStub;
    this.startMyOrderStub = startMyOrderStub;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setStartMyOrderViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel startMyOrderViewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel getStartMyOrderViewModel() {
    return mStartMyOrderViewModel;
  }

  @NonNull
  public static BookingInfoCollapsingToolbarOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below lets a caller pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoCollapsingToolbarOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated overlay is added to root; when root is given, it
    // still supplies layout parameters.
    return ViewDataBinding.<BookingInfoCollapsingToolbarOverlayLayoutBinding>inflateInternal(inflater, R.layout.booking_info_collapsing_toolbar_overlay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookingInfoCollapsingToolbarOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoCollapsingToolbarOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the overlay comes back detached.
    return ViewDataBinding.<BookingInfoCollapsingToolbarOverlayLayoutBinding>inflateInternal(inflater, R.layout.booking_info_collapsing_toolbar_overlay_layout, null, false, component);
  }

  public static BookingInfoCollapsingToolbarOverlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingInfoCollapsingToolbarOverlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this overlay layout.
    return (BookingInfoCollapsingToolbarOverlayLayoutBinding)bind(component, view, R.layout.booking_info_collapsing_toolbar_overlay_layout);
  }
}
