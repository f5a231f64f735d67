/*
 * Holds the view references and bound variables for one voucher row in the order summary, built
 * from the ordersummary_row_voucher_item layout. Subclasses implement the three setters so that
 * each one stores its value and schedules a rebind, while the getters here only read the stored
 * fields. Rows come either from the inflate overloads, which expand the layout and create the
 * binding in one step, or from bind, which attaches to a view already inflated from that layout.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.DealVoucherModel;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.IOnDealVoucherRemoveTap;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryRowVoucherItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final ImageButton removeButton;
    @NonNull
    public final ProgressBar wizardBottomSpinner;
    /**
     * Subclass setters write these three fields and the rebind pass reads them; each starts null,
     * and the implementation below treats a null model, controller or remove callback as a normal
     * state rather than an error.
     */
    @Bindable
    protected OrderSummaryViewController mController;
    @Bindable
    protected DealVoucherModel mModel;
    @Bindable
    protected IOnDealVoucherRemoveTap mOnDealVoucherRemoveTap;

    /**
     * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
     * class how many observable fields the subclass may register listeners on.
     */
    public OrdersummaryRowVoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView cardNumber, ImageButton removeButton, ProgressBar wizardBottomSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumber = cardNumber;
        this.removeButton = removeButton;
        this.wizardBottomSpinner = wizardBottomSpinner;
    }

    public abstract void setController(@Nullable OrderSummaryViewController controller);

    @Nullable
    public OrderSummaryViewController getController() {
        return mController;
    }

    public abstract void setModel(@Nullable DealVoucherModel model);

    @Nullable
    public DealVoucherModel getModel() {
        return mModel;
    }

    public abstract void setOnDealVoucherRemoveTap(@Nullable IOnDealVoucherRemoveTap onDealVoucherRemoveTap);

    @Nullable
    public IOnDealVoucherRemoveTap getOnDealVoucherRemoveTap() {
        return mOnDealVoucherRemoveTap;
    }

    /**
     * Falls back to the default component registered on DataBindingUtil; with attachToRoot false,
     * root only supplies layout parameters and the new row is not added to it.
     */
    @NonNull
    public static OrdersummaryRowVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrdersummaryRowVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ordersummary_row_voucher_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ordersummary_row_voucher_item, null, false, component);
    }

    /**
     * view is expected to be the root of an inflated ordersummary_row_voucher_item layout, since
     * the lookup is keyed by that layout id.
     */
    public static OrdersummaryRowVoucherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersummaryRowVoucherItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrdersummaryRowVoucherItemBinding)bind(component, view, R.layout.ordersummary_row_voucher_item);
    }
}
