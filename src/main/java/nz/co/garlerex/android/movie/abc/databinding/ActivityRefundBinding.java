/*
 * Abstract binding for R.layout.activity_refund. It holds final references to the content frame
 * and the toolbar, and it declares no bindable variables. Static inflate overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to inflateInternal with this
 * layout id. The bind overloads do the same for a view that was already inflated.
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

public abstract class ActivityRefundBinding extends ViewDataBinding {
  /**
   * The FrameLayout with id content, found by id in the subclass's mapped array.
   */
  @NonNull
  public final android.widget.FrameLayout content;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Stores the two views the subclass casts from its mapped array, in this order.
   */
  protected ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout content, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_refund and returns its binding typed as this class.
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached: no parent and attachToRoot false.
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }

  public static ActivityRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_refund.
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }
}
