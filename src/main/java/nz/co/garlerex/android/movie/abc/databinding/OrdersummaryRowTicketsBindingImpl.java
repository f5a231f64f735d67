/*
 * Binds an OrderSummaryRowModelTicket to the ticket row: the description text, the visibility of
 * the deal icon, the main price, and a small secondary price with its own visibility. The
 * constructor maps six views; the cost barrier is found by id only and is never bound. setModel
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes the
 * flags under the lock, reads every model value, then writes all of them to the views together.
 * With a null model the texts are null, the deal flag is false and the small price visibility is
 * 0.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class OrdersummaryRowTicketsBindingImpl extends OrdersummaryRowTicketsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The barrier has no binding expression, so its id is registered to put it in slot 5 of
        // the mapped array.
        sViewsWithIds.put(R.id.order_summary_ticket_cost_barrier, 5);
    }

    public OrdersummaryRowTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 the root ConstraintLayout, 1 description, 2 deal icon, 3 price, 4
        // small cost text, 5 barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; slot 0 is both the root and
        // orderSummaryTicket.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.orderSummaryTicket.setTag(null);
        this.orderSummaryTicketDescription.setTag(null);
        this.orderSummaryTicketIconDeal.setTag(null);
        this.orderSummaryTicketPrice.setTag(null);
        this.ordersummaryTicketcostSmall.setTag(null);
        setRootTag(root);
        // Schedules a first pass that fills every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x2 still satisfies the 0x3 mask used in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 is the only variable this binding accepts, and it becomes the ticket model.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelTicket Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full-invalidation bit alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a model set during this pass mark itself dirty again
            // rather than be dropped.
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelTicket model = mModel;
        java.lang.String modelTicket = null;
        // 0 equals View.VISIBLE, so with a null model the small price stays shown with null text.
        int modelSmallsizePriceVisibility = 0;
        java.lang.String modelSecondaryPrice = null;
        java.lang.String modelCost = null;
        boolean modelHasDeal = false;

        // Example: setModel alone gives flags 0x1, and 0x1 & 0x3 = 1, so all five view updates
        // run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.ticket
                    modelTicket = model.getTicket();
                    // read model.smallsizePriceVisibility
                    modelSmallsizePriceVisibility = model.getSmallsizePriceVisibility();
                    // read model.secondaryPrice
                    modelSecondaryPrice = model.getSecondaryPrice();
                    // read model.cost
                    modelCost = model.getCost();
                    // read model.hasDeal
                    modelHasDeal = model.getHasDeal();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryTicketDescription, modelTicket);
                    // The deal flag goes through the app's Bindings.bindVisibility adapter, not a
                    // raw visibility int like the small price.
                    nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.orderSummaryTicketIconDeal, modelHasDeal);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryTicketPrice, modelCost);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordersummaryTicketcostSmall, modelSecondaryPrice);
                    // The small price text is written first and its visibility is then set
                    // straight from the model value.
                    this.ordersummaryTicketcostSmall.setVisibility(modelSmallsizePriceVisibility);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
