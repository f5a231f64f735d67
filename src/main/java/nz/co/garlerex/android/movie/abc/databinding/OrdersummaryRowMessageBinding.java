/*
 * Exposes the ordersummary_row_message layout as a message TextView, an icon ImageView and an
 * OrderSummaryViewController variable. The views arrive in the constructor already located and are
 * kept in final fields. The controller is stored by a subclass's setController and read through
 * getController. The inflate and bind factories all target that one layout, and the short
 * overloads add DataBindingUtil's default component.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryRowMessageBinding extends ViewDataBinding {
    /**
     * Null until setController runs; getController hands back whatever was last stored.
     */
    @Bindable
    protected OrderSummaryViewController mController;

    @NonNull
    public final TextView orderSummaryConcessionMessage;

    @NonNull
    public final ImageView ordersummaryMessageicon;

    public abstract void setController(@Nullable OrderSummaryViewController controller);


    @Nullable
    public OrderSummaryViewController getController() {
        return mController;
    }

    /**
     * The two views are taken in parameter order, message first and icon second, so the subclass
     * must pass them in that order or the fields will not match their views.
     */
    public OrdersummaryRowMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView orderSummaryConcessionMessage, ImageView ordersummaryMessageicon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderSummaryConcessionMessage = orderSummaryConcessionMessage;
        this.ordersummaryMessageicon = ordersummaryMessageicon;
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to its container.
     */
    @NonNull
    public static OrdersummaryRowMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowMessageBinding>inflateInternal(inflater, R.layout.ordersummary_row_message, null, false, _bindingComponent);
    }

    @NonNull
    public static OrdersummaryRowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent-aware path for this layout; the three-argument overload reaches it with the
     * default component.
     */
    @Deprecated
    @NonNull
    public static OrdersummaryRowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowMessageBinding>inflateInternal(inflater, R.layout.ordersummary_row_message, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps an already inflated message row instead of creating a new one.
     */
    public static OrdersummaryRowMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersummaryRowMessageBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (OrdersummaryRowMessageBinding)bind(_bindingComponent, view, R.layout.ordersummary_row_message);
    }
}
