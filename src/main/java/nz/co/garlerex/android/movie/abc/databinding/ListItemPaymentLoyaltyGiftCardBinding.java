/*
 * Declares the views of the loyalty gift card payment row, among them a text view named available
 * and two guidelines, plus the view model slot a subclass binds. Its inflate and bind overloads
 * all use the list_item_payment_loyalty_gift_card layout, and the versions without a component
 * argument pass DataBindingUtil's default component.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel;

public abstract class ListItemPaymentLoyaltyGiftCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView available;
    /**
     * Guidelines position other views in the ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView title;
    /**
     * Holds the row's view model for getViewModel; nothing in this class assigns it, since
     * setViewModel is abstract.
     */
    @Bindable
    @Nullable
    protected ILoyaltyGiftCardPaymentOptionViewModel mViewModel;

    /**
     * The int goes to ViewDataBinding as its count of observable slots; the views are stored in
     * the public fields unchanged.
     */
    public ListItemPaymentLoyaltyGiftCardBinding(Object obj, View view, int i, TextView availableView, Guideline endGuideline, Guideline startGuideline, ImageView iconView, RadioButton radioButton, TextView titleView) {
        super(obj, view, i);
        this.available = availableView;
        this.guidelineEnd = endGuideline;
        this.guidelineStart = startGuideline;
        this.icon = iconView;
        this.radioButton = radioButton;
        this.title = titleView;
    }

    /**
     * z says whether the inflated row is attached to viewGroup right away, as with
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ListItemPaymentLoyaltyGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemPaymentLoyaltyGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ILoyaltyGiftCardPaymentOptionViewModel iLoyaltyGiftCardPaymentOptionViewModel);

    @Nullable
    public ILoyaltyGiftCardPaymentOptionViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * obj is the DataBindingComponent passed to inflateInternal; null means no component.
     */
    @NonNull
    @Deprecated
    public static ListItemPaymentLoyaltyGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ListItemPaymentLoyaltyGiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_payment_loyalty_gift_card, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static ListItemPaymentLoyaltyGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ListItemPaymentLoyaltyGiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_payment_loyalty_gift_card, null, false, obj);
    }

    /**
     * Wraps a view already inflated from list_item_payment_loyalty_gift_card, finding its child
     * views instead of inflating new ones.
     */
    public static ListItemPaymentLoyaltyGiftCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPaymentLoyaltyGiftCardBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ListItemPaymentLoyaltyGiftCardBinding) ViewDataBinding.bind(obj, view, R.layout.list_item_payment_loyalty_gift_card);
    }
}
