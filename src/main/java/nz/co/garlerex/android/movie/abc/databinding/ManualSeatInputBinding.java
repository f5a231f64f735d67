/*
 * Declares the data-binding holder for manual seat entry: two EditTexts for the row and the seat,
 * plus a bindable ManualSeatSelectionViewModel. The inflate and bind overloads all end in
 * ViewDataBinding's helpers with the manual_seat_input layout id. Overloads without a component
 * use DataBindingUtil's default one. setModel is left abstract so the subclass can mark its
 * bindings dirty when the model is replaced. getModel returns whatever was last stored in mModel.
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

public abstract class ManualSeatInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText manualSeatInputEdittextRow;

  @NonNull
  public final android.widget.EditText manualSeatInputEdittextSeat;

  @Bindable
  protected nz.co.garlerex.android.movie.abc.feature.concessions.seat.ManualSeatSelectionViewModel mModel;

  protected ManualSeatInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText manualSeatInputEdittextRow, android.widget.EditText manualSeatInputEdittextSeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualSeatInputEdittextRow = manualSeatInputEdittextRow;
    this.manualSeatInputEdittextSeat = manualSeatInputEdittextSeat;
  }

  /**
   * The subclass implements this to store the model and trigger a rebind; assigning mModel
   * directly would skip the rebind.
   */
  public abstract void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.seat.ManualSeatSelectionViewModel model);

  @Nullable
  public nz.co.garlerex.android.movie.abc.feature.concessions.seat.ManualSeatSelectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ManualSeatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualSeatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ManualSeatInputBinding>inflateInternal(inflater, R.layout.manual_seat_input, root, attachToRoot, component);
  }

  @NonNull
  public static ManualSeatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualSeatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with a null parent and false; the caller must add the root to a
    // container.
    return ViewDataBinding.<ManualSeatInputBinding>inflateInternal(inflater, R.layout.manual_seat_input, null, false, component);
  }

  public static ManualSeatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualSeatInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from manual_seat_input.
    return (ManualSeatInputBinding)bind(component, view, R.layout.manual_seat_input);
  }
}
