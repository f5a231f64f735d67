/*
 * Exposes a retry button and a retry message text view from the home page retry item layout.
 * Static methods inflate list_home_page_retry_button_item or attach to a view inflated from it.
 * There is no view-model variable, so the caller has to set the message text and the button's
 * click handling. Every overload ends in ViewDataBinding with that one layout resource.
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

public abstract class ListHomePageRetryButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRetry;

  @NonNull
  public final android.widget.TextView tvRetryMessage;

  /**
   * Stores the two views the concrete subclass located.
   */
  protected ListHomePageRetryButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnRetry, android.widget.TextView tvRetryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.tvRetryMessage = tvRetryMessage;
  }

  @NonNull
  public static ListHomePageRetryButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHomePageRetryButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListHomePageRetryButtonItemBinding>inflateInternal(inflater, R.layout.list_home_page_retry_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListHomePageRetryButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHomePageRetryButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the item root without attaching it.
    return ViewDataBinding.<ListHomePageRetryButtonItemBinding>inflateInternal(inflater, R.layout.list_home_page_retry_button_item, null, false, component);
  }

  public static ListHomePageRetryButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHomePageRetryButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from list_home_page_retry_button_item.
    return (ListHomePageRetryButtonItemBinding)bind(component, view, R.layout.list_home_page_retry_button_item);
  }
}
