/*
 * Declares the views of the gift card payment row and the view model slot that a concrete subclass
 * binds to them. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * list_item_payment_gift_card layout. The bind overloads wrap a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component, and
 * callers hand a view model to setViewModel once the binding exists.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel;

public abstract class ListItemPaymentGiftCardBinding extends ViewDataBinding {
    /**
     * Holds the row's view model, returned by getViewModel and read by the subclass while binding;
     * it stays null until setViewModel stores one and may be set back to null.
     */
    @Bindable
    @Nullable
    protected IGiftCardPaymentOptionViewModel mViewModel;
    @NonNull
    public final TextInputEditText barcode;
    @NonNull
    public final TextInputLayout barcodeLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextInputEditText pin;
    @NonNull
    public final TextInputLayout pinLayout;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final TextView title;

    /**
     * Receives the views already found in the inflated layout and stores them unchanged; the int
     * goes straight to ViewDataBinding as its count of observable slots.
     */
    public ListItemPaymentGiftCardBinding(Object obj, View view, int i, TextInputEditText barcodeEditText, TextInputLayout barcodeInputLayout, ImageView iconView, TextInputEditText pinEditText, TextInputLayout pinInputLayout, RadioButton radioButtonView, ImageButton scanImageButton, TextView titleView) {
        super(obj, view, i);
        this.barcode = barcodeEditText;
        this.barcodeLayout = barcodeInputLayout;
        this.icon = iconView;
        this.pin = pinEditText;
        this.pinLayout = pinInputLayout;
        this.radioButton = radioButtonView;
        this.scanButton = scanImageButton;
        this.title = titleView;
    }

    /**
     * z says whether the inflated row is attached to viewGroup right away, as with
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ListItemPaymentGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemPaymentGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Left to the subclass, which must store the view model and schedule a rebind so the views
     * pick it up.
     */
    public abstract void setViewModel(@Nullable IGiftCardPaymentOptionViewModel giftCardPaymentOptionViewModel);

    @Nullable
    public IGiftCardPaymentOptionViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * obj is the DataBindingComponent passed to inflateInternal; null means no component.
     */
    @NonNull
    @Deprecated
    public static ListItemPaymentGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ListItemPaymentGiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_payment_gift_card, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static ListItemPaymentGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ListItemPaymentGiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_payment_gift_card, null, false, obj);
    }

    /**
     * Wraps a view already inflated from list_item_payment_gift_card, finding its child views
     * instead of inflating new ones.
     */
    public static ListItemPaymentGiftCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPaymentGiftCardBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ListItemPaymentGiftCardBinding) ViewDataBinding.bind(obj, view, R.layout.list_item_payment_gift_card);
    }
}
