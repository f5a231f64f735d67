/*
 * Binds the ordersummary_row_section layout to one title TextView and an
 * OrderSummaryRowModelSection model. The title view is passed into the constructor and fixed in a
 * final field. The model is written by a subclass's setModel and read back by getModel. Each
 * inflate and bind factory resolves the same layout resource, and the shorter forms add
 * DataBindingUtil's default component.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelSection;

public abstract class OrdersummaryRowSectionBinding extends ViewDataBinding {
    /**
     * Stays null until setModel is called; getModel returns it exactly as last set.
     */
    @Bindable
    protected OrderSummaryRowModelSection mModel;

    @NonNull
    public final TextView orderSummaryConcessionSectionTitle;

    public abstract void setModel(@Nullable OrderSummaryRowModelSection model);


    @Nullable
    public OrderSummaryRowModelSection getModel() {
        return mModel;
    }

    /**
     * The title view must be the one inflated from ordersummary_row_section; it is held unchanged
     * for the binding's life.
     */
    public OrdersummaryRowSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView orderSummaryConcessionSectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderSummaryConcessionSectionTitle = orderSummaryConcessionSectionTitle;
    }
    /**
     * Inflates with no parent and no attach, so the caller adds the returned root view itself.
     */
    @NonNull
    public static OrdersummaryRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowSectionBinding>inflateInternal(inflater, R.layout.ordersummary_row_section, null, false, _bindingComponent);
    }

    @NonNull
    public static OrdersummaryRowSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the row is not added to
     * it.
     */
    @Deprecated
    @NonNull
    public static OrdersummaryRowSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowSectionBinding>inflateInternal(inflater, R.layout.ordersummary_row_section, root, attachToRoot, _bindingComponent);
    }

    /**
     * Reuses an existing section row view rather than inflating a new one.
     */
    public static OrdersummaryRowSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersummaryRowSectionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (OrdersummaryRowSectionBinding)bind(_bindingComponent, view, R.layout.ordersummary_row_section);
    }
}
