/*
 * Abstract data-binding base for the voucher-entry layout. It holds the barcode and PIN inputs
 * with their layouts, the control frame, the increment and scan buttons, the list, the progress
 * bar and the title as final fields. It also has two bindable variables: a VoucherInputViewHolder
 * and a TicketListViewModel. Every inflate overload leads to ViewDataBinding.inflateInternal with
 * the view_ticket_voucher_entry layout, and both bind overloads lead to ViewDataBinding.bind,
 * which yields the concrete subclass. That subclass implements the two setters.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherInputViewHolder;

public abstract class ViewTicketVoucherEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText barcode;

  @NonNull
  public final TextInputLayout barcodeLayout;

  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final Button incrementButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputEditText pin;

  @NonNull
  public final TextInputLayout pinLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView redeemVouchersTitle;

  @NonNull
  public final ImageButton scanButton;

  @Bindable
  protected VoucherInputViewHolder mViewHolder;

  /**
   * Also null until set; getViewModel returns whatever this field currently holds.
   */
  @Bindable
  protected TicketListViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields to track. The view arguments
   * are stored directly, so the caller must pass the views already resolved from the layout.
   */
  public ViewTicketVoucherEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText barcode, TextInputLayout barcodeLayout, FrameLayout controlLayout,
      Button incrementButton, RecyclerView list, TextInputEditText pin,
      TextInputLayout pinLayout, ProgressBar progress, TextView redeemVouchersTitle,
      ImageButton scanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeLayout = barcodeLayout;
    this.controlLayout = controlLayout;
    this.incrementButton = incrementButton;
    this.list = list;
    this.pin = pin;
    this.pinLayout = pinLayout;
    this.progress = progress;
    this.redeemVouchersTitle = redeemVouchersTitle;
    this.scanButton = scanButton;
  }

  @Nullable
  public VoucherInputViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setViewHolder(@Nullable VoucherInputViewHolder viewHolder);

  @Nullable
  public TicketListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TicketListViewModel viewModel);

  @NonNull
  public static ViewTicketVoucherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTicketVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent is handled inside inflateInternal, not by an explicit addView as in
    // the plain view bindings.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTicketVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is typed Object and passed unchanged to inflateInternal along with the layout
    // id.
    return ViewDataBinding.<ViewTicketVoucherEntryBinding>inflateInternal(inflater, R.layout.view_ticket_voucher_entry, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewTicketVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTicketVoucherEntryBinding>inflateInternal(inflater, R.layout.view_ticket_voucher_entry, null, false, component);
  }

  public static ViewTicketVoucherEntryBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTicketVoucherEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class for this layout, and the
    // result is cast to this abstract type.
    return (ViewTicketVoucherEntryBinding)bind(component, view, R.layout.view_ticket_voucher_entry);
  }
}
