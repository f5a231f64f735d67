/*
 * Declares the message TextView and view-model slot for the advance-booking layout, with static
 * ways to inflate it or attach it to an existing view. A subclass supplies setViewModel and the
 * actual binding. The short inflate and bind overloads pass the default DataBindingComponent to
 * the deprecated overloads, which tie the binding to R.layout.sessions_advanced_booking.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.sessions.models.AdvancedBookingModel;

public abstract class SessionsAdvancedBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView listWizardAdvanceBookingMessageText;

  /**
   * Written by the subclass's setViewModel; getViewModel returns the same reference, which is null
   * until one is set.
   */
  @Bindable
  protected AdvancedBookingModel mViewModel;

  public SessionsAdvancedBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listWizardAdvanceBookingMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listWizardAdvanceBookingMessageText = listWizardAdvanceBookingMessageText;
  }

  public abstract void setViewModel(@Nullable AdvancedBookingModel viewModel);

  @Nullable
  public AdvancedBookingModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SessionsAdvancedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
    // the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionsAdvancedBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SessionsAdvancedBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionsAdvancedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionsAdvancedBookingBinding>inflateInternal(inflater, R.layout.sessions_advanced_booking, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SessionsAdvancedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned binding's root view stands alone.
    return ViewDataBinding.<SessionsAdvancedBookingBinding>inflateInternal(inflater, R.layout.sessions_advanced_booking, null, false, component);
  }

  @Deprecated
  public static SessionsAdvancedBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns this binding type for this layout id.
    return (SessionsAdvancedBookingBinding)bind(component, view, R.layout.sessions_advanced_booking);
  }
}
