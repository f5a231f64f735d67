/*
 * Abstract data binding for the keyboard_top layout, exposing its five child views as final fields
 * and holding the bound ModalTextEntryViewModel. Every static inflate and bind overload ends in
 * either the four-argument inflate or the two-argument bind. Overloads without a component use
 * DataBindingUtil's default component. KeyboardTopBindingImpl implements setViewModel, pushes the
 * view model's text and limits into these views, and sends edits and done taps back to it.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryEditText;
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryViewModel;

public abstract class KeyboardTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final View fakeShadow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ModalTextEntryEditText input;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected ModalTextEntryViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register;
   * KeyboardTopBindingImpl passes 0. The views are assigned in parameter order, so a subclass must
   * pass them in this order.
   */
  public KeyboardTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView done, View fakeShadow, Guideline guideline, ModalTextEntryEditText input,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.fakeShadow = fakeShadow;
    this.guideline = guideline;
    this.input = input;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ModalTextEntryViewModel viewModel);

  @Nullable
  public ModalTextEntryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static KeyboardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyboardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyboardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.keyboard_top and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<KeyboardTopBinding>inflateInternal(inflater, R.layout.keyboard_top, root, attachToRoot, component);
  }

  @NonNull
  public static KeyboardTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyboardTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast relies on the
    // layout id matching this class.
    return (KeyboardTopBinding) bind(component, view, R.layout.keyboard_top);
  }

  @Deprecated
  @NonNull
  public static KeyboardTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<KeyboardTopBinding>inflateInternal(inflater, R.layout.keyboard_top, null, false, component);
  }
}
