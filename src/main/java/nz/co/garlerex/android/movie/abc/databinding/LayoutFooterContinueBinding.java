/*
 * Binds the continue footer: a single continueButton plus two bindable values. An
 * ObservableBoolean holds the button's enabled state, and a Runnable runs on click. Set both
 * through the abstract setters after getting an instance from the static factories keyed by
 * R.layout.layout_footer_continue.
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

public abstract class LayoutFooterContinueBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button continueButton;

  /**
   * Because the value is observable, changes to it can reach the button without calling the setter
   * again, once a subclass registers it.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mIsFooterEnabled;

  /**
   * The handler is null until set, and the annotation allows null.
   */
  @Bindable
  protected java.lang.Runnable mFooterHandler;

  /**
   * Only the button is passed in; the enclosing container is reached through getRoot().
   */
  protected LayoutFooterContinueBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }

  /**
   * The setter is abstract so the implementing class can both register the observable and schedule
   * a rebind.
   */
  public abstract void setIsFooterEnabled(@Nullable androidx.databinding.ObservableBoolean isFooterEnabled);

  @Nullable
  public androidx.databinding.ObservableBoolean getIsFooterEnabled() {
    return mIsFooterEnabled;
  }

  /**
   * The handler is kept as a plain Runnable, so it receives no view argument.
   */
  public abstract void setFooterHandler(@Nullable java.lang.Runnable footerHandler);

  @Nullable
  public java.lang.Runnable getFooterHandler() {
    return mFooterHandler;
  }

  @NonNull
  public static LayoutFooterContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the footer for root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<LayoutFooterContinueBinding>inflateInternal(inflater, R.layout.layout_footer_continue, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFooterContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no attach.
    return ViewDataBinding.<LayoutFooterContinueBinding>inflateInternal(inflater, R.layout.layout_footer_continue, null, false, component);
  }

  public static LayoutFooterContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFooterContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a tree already inflated from layout_footer_continue, since the cast
    // depends on that layout id.
    return (LayoutFooterContinueBinding)bind(component, view, R.layout.layout_footer_continue);
  }
}
