/*
 * Exposes the ordersummary_row_concession layout as ten view references plus a row model and an
 * OrderSummaryViewController. The constructor receives the views already found and keeps them in
 * final fields. The model and controller live in protected fields: the concrete subclass's
 * setModel and setController write them, and the getters read them back. All the static inflate
 * and bind factories point at the same layout resource. The shorter overloads fill in
 * DataBindingUtil's default component before delegating to the longer ones.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelConcession;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;

public abstract class OrdersummaryRowConcessionBinding extends ViewDataBinding {
    /**
     * Row data shown by the views; null until setModel is called, and getModel returns whatever
     * was last set.
     */
    @Bindable
    protected OrderSummaryRowModelConcession mModel;
    /**
     * Controller the row reports to; like mModel, it is written through the subclass setter and
     * read back unchanged by getController.
     */
    @Bindable
    protected OrderSummaryViewController mController;

    /**
     * Each view field below is assigned once in the constructor and never reassigned. It therefore
     * points at a view of the one inflated row for the whole life of the binding.
     */
    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final ConstraintLayout orderSummaryConcession;

    @NonNull
    public final TextView orderSummaryConcessionDescription;

    @NonNull
    public final ImageView orderSummaryConcessionEditButton;

    @NonNull
    public final TextView orderSummaryConcessionNoteDescription;

    @NonNull
    public final TextView orderSummaryConcessionPrice;

    @NonNull
    public final TextView orderSummaryConcessionPrice2;

    /**
     * A ConstraintLayout Barrier is held like the visible views, though it is a layout helper that
     * draws nothing itself.
     */
    @NonNull
    public final Barrier ordersummaryBarrier;

    @NonNull
    public final ImageView ordersummaryConcessionIcon;

    @NonNull
    public final ImageView ordersummaryConcessionIconDeal;

    public abstract void setModel(@Nullable OrderSummaryRowModelConcession model);


    @Nullable
    public OrderSummaryRowModelConcession getModel() {
        return mModel;
    }

    public abstract void setController(@Nullable OrderSummaryViewController controller);


    @Nullable
    public OrderSummaryViewController getController() {
        return mController;
    }

    /**
     * Parameter order must match the order in which the subclass passes the views. Swapping two
     * views of the same type, such as two of the three ImageViews or two of the four TextViews,
     * still compiles but binds the wrong view to the field.
     */
    public OrdersummaryRowConcessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               LinearLayout linearLayout7, ConstraintLayout orderSummaryConcession,
                                               TextView orderSummaryConcessionDescription,
                                               ImageView orderSummaryConcessionEditButton,
                                               TextView orderSummaryConcessionNoteDescription,
                                               TextView orderSummaryConcessionPrice,
                                               TextView orderSummaryConcessionPrice2, Barrier ordersummaryBarrier,
                                               ImageView ordersummaryConcessionIcon,
                                               ImageView ordersummaryConcessionIconDeal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout7 = linearLayout7;
        this.orderSummaryConcession = orderSummaryConcession;
        this.orderSummaryConcessionDescription = orderSummaryConcessionDescription;
        this.orderSummaryConcessionEditButton = orderSummaryConcessionEditButton;
        this.orderSummaryConcessionNoteDescription = orderSummaryConcessionNoteDescription;
        this.orderSummaryConcessionPrice = orderSummaryConcessionPrice;
        this.orderSummaryConcessionPrice2 = orderSummaryConcessionPrice2;
        this.ordersummaryBarrier = ordersummaryBarrier;
        this.ordersummaryConcessionIcon = ordersummaryConcessionIcon;
        this.ordersummaryConcessionIconDeal = ordersummaryConcessionIconDeal;
    }
    /**
     * Inflates detached with the default component, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static OrdersummaryRowConcessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersummaryRowConcessionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowConcessionBinding>inflateInternal(inflater, R.layout.ordersummary_row_concession, null, false, _bindingComponent);
    }

    @NonNull
    public static OrdersummaryRowConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Here this layout's resource id meets ViewDataBinding.inflateInternal on the parent-aware
     * path; the three-argument overload funnels into this one.
     */
    @Deprecated
    @NonNull
    public static OrdersummaryRowConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<OrdersummaryRowConcessionBinding>inflateInternal(inflater, R.layout.ordersummary_row_concession, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds an existing view from this layout with the default component rather than inflating a
     * new one.
     */
    public static OrdersummaryRowConcessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersummaryRowConcessionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (OrdersummaryRowConcessionBinding)bind(_bindingComponent, view, R.layout.ordersummary_row_concession);
    }
}
