/*
 * Binds the fragment_loyalty_message layout to typed fields: an included action bar, a ListView of
 * messages and a FrameLayout for the empty state. Callers use an inflate overload to create the
 * views or bind to wrap existing ones. Every path uses the same layout id, which must match this
 * class.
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

public abstract class FragmentLoyaltyMessageBinding extends ViewDataBinding {
  /**
   * The include has its own binding, so the action bar's views are reached through this field.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar;

  @NonNull
  public final android.widget.ListView list;

  /**
   * A separate view for the empty state. Pairing it with list, for example through ListView's
   * empty-view setting, is left to the caller.
   */
  @NonNull
  public final android.widget.FrameLayout loyaltyMessagesEmptyView;

  protected FragmentLoyaltyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding actionBar, android.widget.ListView list, android.widget.FrameLayout loyaltyMessagesEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.list = list;
    this.loyaltyMessagesEmptyView = loyaltyMessagesEmptyView;
  }

  @NonNull
  public static FragmentLoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root provides layout params even when it does not attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyMessageBinding>inflateInternal(inflater, R.layout.fragment_loyalty_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached root that has no parent layout params.
    return ViewDataBinding.<FragmentLoyaltyMessageBinding>inflateInternal(inflater, R.layout.fragment_loyalty_message, null, false, component);
  }

  public static FragmentLoyaltyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for views inflated from fragment_loyalty_message.
    return (FragmentLoyaltyMessageBinding)bind(component, view, R.layout.fragment_loyalty_message);
  }
}
