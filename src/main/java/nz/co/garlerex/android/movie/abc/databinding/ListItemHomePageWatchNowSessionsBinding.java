/*
 * Holds the watch-now sessions row, whose only view is a RecyclerView, and offers the same inflate
 * and bind entry points as the other data-bound rows. No variable is declared, so callers fill the
 * list through recommendedWatchnowSessionList directly. Each factory passes the
 * list_item_home_page_watch_now_sessions layout id and a binding component to ViewDataBinding.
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

public abstract class ListItemHomePageWatchNowSessionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendedWatchnowSessionList;

  protected ListItemHomePageWatchNowSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recommendedWatchnowSessionList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list view is stored once and never reassigned.
    this.recommendedWatchnowSessionList = recommendedWatchnowSessionList;
  }

  @NonNull
  public static ListItemHomePageWatchNowSessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomePageWatchNowSessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated row is added to it.
    return ViewDataBinding.<ListItemHomePageWatchNowSessionsBinding>inflateInternal(inflater, R.layout.list_item_home_page_watch_now_sessions, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomePageWatchNowSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomePageWatchNowSessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ListItemHomePageWatchNowSessionsBinding>inflateInternal(inflater, R.layout.list_item_home_page_watch_now_sessions, null, false, component);
  }

  public static ListItemHomePageWatchNowSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomePageWatchNowSessionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts the result to this
    // type.
    return (ListItemHomePageWatchNowSessionsBinding)bind(component, view, R.layout.list_item_home_page_watch_now_sessions);
  }
}
