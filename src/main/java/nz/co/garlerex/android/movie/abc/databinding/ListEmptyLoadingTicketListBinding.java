/*
 * Exposes a progress bar and a text view from the ticket-list empty-or-loading layout. Static
 * methods inflate list_empty_loading_ticket_list or attach to a view inflated from it. No
 * view-model variable exists, so callers drive the views directly. All overloads end in
 * ViewDataBinding with that one layout resource.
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

public abstract class ListEmptyLoadingTicketListBinding extends ViewDataBinding {
  /**
   * The field names match those in ListEmptyLoadingGenericBinding, but the two classes are
   * separate ViewDataBinding subclasses with no shared type.
   */
  @NonNull
  public final android.widget.ProgressBar listEmptyLoadingGenericProgress;

  @NonNull
  public final android.widget.TextView listEmptyLoadingGenericText;

  /**
   * Only stores the views the concrete subclass located, and passes the observable slot count up.
   */
  protected ListEmptyLoadingTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar listEmptyLoadingGenericProgress, android.widget.TextView listEmptyLoadingGenericText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyLoadingGenericProgress = listEmptyLoadingGenericProgress;
    this.listEmptyLoadingGenericText = listEmptyLoadingGenericText;
  }

  @NonNull
  public static ListEmptyLoadingTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component and forwards to the overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEmptyLoadingTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListEmptyLoadingTicketListBinding>inflateInternal(inflater, R.layout.list_empty_loading_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListEmptyLoadingTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEmptyLoadingTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root.
    return ViewDataBinding.<ListEmptyLoadingTicketListBinding>inflateInternal(inflater, R.layout.list_empty_loading_ticket_list, null, false, component);
  }

  public static ListEmptyLoadingTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEmptyLoadingTicketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from list_empty_loading_ticket_list.
    return (ListEmptyLoadingTicketListBinding)bind(component, view, R.layout.list_empty_loading_ticket_list);
  }
}
