/*
 * Holds the typed views of the refund screen: title, subtitle and description texts, an expand
 * toggle, a SimpleExpandableTextView, a payment methods list with its heading, a refund button,
 * and an included total layout. It also stores the bindable RefundViewModel, which subclasses set
 * through setViewModel and which getViewModel returns unchanged. Every inflate and bind overload
 * resolves to ViewDataBinding with the fragment_refund layout id. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentRefundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView expandButton;

  @NonNull
  public final nz.co.garlerex.android.movie.abc.ui.views.SimpleExpandableTextView items;

  /**
   * This field is a nested binding for the included total layout, not a View, so its views are
   * reached through it.
   */
  @NonNull
  public final nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding layoutTotal;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentMethods;

  @NonNull
  public final android.widget.Button refundButton;

  @NonNull
  public final android.widget.TextView refundMethodsHeading;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds whatever model a subclass last stored. It is null before then, so getViewModel callers
   * must check it.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel mViewModel;

  /**
   * Subclasses must pass views in this order. Several TextViews share a type, so a swap would
   * compile but bind the wrong text views.
   */
  protected FragmentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.TextView expandButton, nz.co.garlerex.android.movie.abc.ui.views.SimpleExpandableTextView items, nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding layoutTotal, androidx.recyclerview.widget.RecyclerView paymentMethods, android.widget.Button refundButton, android.widget.TextView refundMethodsHeading, android.widget.TextView subTitle, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.expandButton = expandButton;
    this.items = items;
    this.layoutTotal = layoutTotal;
    this.paymentMethods = paymentMethods;
    this.refundButton = refundButton;
    this.refundMethodsHeading = refundMethodsHeading;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent that the
    // inflated view is added to.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the inflated tree stays unattached, and the caller must add it to a parent.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, null, false, component);
  }

  public static FragmentRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns this layout's binding type for the view.
    // A view from another layout breaks that assumption.
    return (FragmentRefundBinding)bind(component, view, R.layout.fragment_refund);
  }
}
