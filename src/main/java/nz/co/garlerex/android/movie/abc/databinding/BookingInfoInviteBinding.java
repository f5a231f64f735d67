/*
 * Exposes the views of the booking_info_invite layout and a slot for an InviteViewModel, with
 * static factories that inflate the layout or wrap a view already inflated from it. The subclass
 * decides which views the model drives and handles button taps; this class only keeps the
 * references and the model.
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

public abstract class BookingInfoInviteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button inviteButton;

  @NonNull
  public final android.widget.Button inviteDismissButton;

  @NonNull
  public final android.widget.ProgressBar inviteProgress;

  @NonNull
  public final android.widget.TextView inviteTitle;

  /**
   * Null until set; the subclass's click handling reads this field when a button is tapped.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel mViewModel;

  /**
   * View references are final and fixed here; _localFieldCount tells the base class how many
   * observables the subclass will register.
   */
  protected BookingInfoInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button inviteButton, android.widget.Button inviteDismissButton, android.widget.ProgressBar inviteProgress, android.widget.TextView inviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.inviteDismissButton = inviteDismissButton;
    this.inviteProgress = inviteProgress;
    this.inviteTitle = inviteTitle;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingInfoInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload lets a caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingInfoInviteBinding>inflateInternal(inflater, R.layout.booking_info_invite, root, attachToRoot, component);
  }

  @NonNull
  public static BookingInfoInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingInfoInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to apply layout parameters.
    return ViewDataBinding.<BookingInfoInviteBinding>inflateInternal(inflater, R.layout.booking_info_invite, null, false, component);
  }

  public static BookingInfoInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingInfoInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from booking_info_invite.
    return (BookingInfoInviteBinding)bind(component, view, R.layout.booking_info_invite);
  }
}
