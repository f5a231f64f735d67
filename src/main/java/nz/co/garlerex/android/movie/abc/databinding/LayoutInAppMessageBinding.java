/*
 * Gives typed access to the in-app message layout: an action Button, a dismiss ImageButton, and
 * title and message TextViews. It also holds a bindable IInAppMessageViewModel that a subclass
 * fills through setViewModel. Instances come from the static inflate and bind factories using
 * R.layout.layout_in_app_message, and getViewModel returns the model as it was stored.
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

public abstract class LayoutInAppMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.ImageButton dismissButton;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The model is null until setViewModel runs, and nothing in this class reads it except the
   * getter.
   */
  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel mViewModel;

  /**
   * All four views arrive already located; as final fields they stay fixed for the life of this
   * binding.
   */
  protected LayoutInAppMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton, android.widget.ImageButton dismissButton, android.widget.TextView message, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
    this.message = message;
    this.title = title;
  }

  /**
   * The setter is abstract so the implementation can store the model and schedule a rebind
   * together.
   */
  public abstract void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel viewModel);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.messages.IInAppMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutInAppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component variant of the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInAppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the message layout for root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<LayoutInAppMessageBinding>inflateInternal(inflater, R.layout.layout_in_app_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInAppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the tree with no parent and returns it unattached.
    return ViewDataBinding.<LayoutInAppMessageBinding>inflateInternal(inflater, R.layout.layout_in_app_message, null, false, component);
  }

  public static LayoutInAppMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInAppMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an existing layout_in_app_message tree, and the result is cast
    // on that basis.
    return (LayoutInAppMessageBinding)bind(component, view, R.layout.layout_in_app_message);
  }
}
