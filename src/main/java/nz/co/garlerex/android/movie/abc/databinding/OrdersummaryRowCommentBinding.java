/*
 * Binds the ordersummary_row_comment layout to one text input field and an
 * OrderSummaryViewController variable. Every inflate and bind factory resolves that one layout
 * resource and hands off to ViewDataBinding. A concrete subclass supplies setController, which
 * stores the value that getController later returns.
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

import com.google.android.material.textfield.TextInputEditText;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryRowCommentBinding extends ViewDataBinding {
    /**
     * Stays null until setController is called; getController returns it exactly as last stored.
     */
    @Bindable
    protected OrderSummaryViewController mController;

    @NonNull
    public final TextInputEditText orderSummaryComment;

    public abstract void setController(@Nullable OrderSummaryViewController controller);


    @Nullable
    public OrderSummaryViewController getController() {
        return mController;
    }

    /**
     * The text field arrives already located and is kept in a final field for the life of the
     * binding; _localFieldCount passes to the base class unchanged.
     */
    public OrdersummaryRowCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextInputEditText orderSummaryComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderSummaryComment = orderSummaryComment;
    }
    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * caller must add the returned root view to a container.
     */
    @NonNull
    public static OrdersummaryRowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowCommentBinding>inflateInternal(inflater, R.layout.ordersummary_row_comment, null, false, _bindingComponent);
    }

    /**
     * With attachToRoot true the inflated row is added to root at once; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static OrdersummaryRowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowCommentBinding>inflateInternal(inflater, R.layout.ordersummary_row_comment, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from ordersummary_row_comment instead of inflating a new one.
     */
    public static OrdersummaryRowCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersummaryRowCommentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (OrdersummaryRowCommentBinding)bind(_bindingComponent, view, R.layout.ordersummary_row_comment);
    }
}
