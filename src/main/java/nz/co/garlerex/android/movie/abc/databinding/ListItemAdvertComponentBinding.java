/*
 * Exposes the single AdvertPagerComponent view from the advert list item layout. Static methods
 * inflate list_item_advert_component or attach to a view inflated from it. No view-model variable
 * is declared, so callers configure the component directly. All overloads end in ViewDataBinding
 * with that one layout resource.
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

public abstract class ListItemAdvertComponentBinding extends ViewDataBinding {
  @NonNull
  public final nz.co.garlerex.android.movie.abc.feature.advertising.advertpager.AdvertPagerComponent advertPagerComponent;

  /**
   * Stores the component view that the concrete subclass located.
   */
  protected ListItemAdvertComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, nz.co.garlerex.android.movie.abc.feature.advertising.advertpager.AdvertPagerComponent advertPagerComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertPagerComponent = advertPagerComponent;
  }

  @NonNull
  public static ListItemAdvertComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAdvertComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAdvertComponentBinding>inflateInternal(inflater, R.layout.list_item_advert_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAdvertComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAdvertComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ListItemAdvertComponentBinding>inflateInternal(inflater, R.layout.list_item_advert_component, null, false, component);
  }

  public static ListItemAdvertComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAdvertComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from list_item_advert_component.
    return (ListItemAdvertComponentBinding)bind(component, view, R.layout.list_item_advert_component);
  }
}
