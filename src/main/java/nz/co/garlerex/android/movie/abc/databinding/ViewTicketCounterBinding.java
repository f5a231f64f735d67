/*
 * Holds the view_ticket_counter layout's two text views as typed, final fields, set once when the
 * binding is made. New bindings come from inflate, which builds the layout, or from bind, which
 * wraps a view that was already inflated from it. The short overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take a component.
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

public abstract class ViewTicketCounterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvQuantity;

  protected ViewTicketCounterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvInfo, android.widget.TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static ViewTicketCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTicketCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTicketCounterBinding>inflateInternal(inflater, R.layout.view_ticket_counter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTicketCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTicketCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root layout parameters are dropped and the caller must
    // attach the returned root view itself.
    return ViewDataBinding.<ViewTicketCounterBinding>inflateInternal(inflater, R.layout.view_ticket_counter, null, false, component);
  }

  public static ViewTicketCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTicketCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_ticket_counter layout; the library's result is cast to
    // this type.
    return (ViewTicketCounterBinding)bind(component, view, R.layout.view_ticket_counter);
  }
}
