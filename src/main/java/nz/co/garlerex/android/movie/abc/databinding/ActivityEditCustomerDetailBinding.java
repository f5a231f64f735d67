/*
 * Gives typed access to the activity_edit_customer_detail layout's two named views, a FrameLayout
 * content container and a Toolbar. The inflate overloads build the layout, optionally into a
 * parent; the bind overloads wrap a view already inflated from it. Every short overload adds
 * DataBindingUtil's default component and delegates to its deprecated twin, which calls into
 * ViewDataBinding. ActivityEditCustomerDetailBindingImpl supplies both views to the constructor.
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

public abstract class ActivityEditCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout content;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The views arrive in the order content, then toolbar; a caller must keep that order, since both
   * are plain views of different types.
   */
  protected ActivityEditCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout content, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_edit_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the tree is returned detached, for the caller to attach, for example as an
    // activity's content view.
    return ViewDataBinding.<ActivityEditCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_edit_customer_detail, null, false, component);
  }

  public static ActivityEditCustomerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a binding only for a root inflated from activity_edit_customer_detail; the cast
    // then narrows it to this type.
    return (ActivityEditCustomerDetailBinding)bind(component, view, R.layout.activity_edit_customer_detail);
  }
}
