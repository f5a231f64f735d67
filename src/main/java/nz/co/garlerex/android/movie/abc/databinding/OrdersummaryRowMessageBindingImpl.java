/*
 * Shows the controller's delivery message in the message view of one summary row. executeBindings
 * reads the controller's delivery message ObservableField, subscribes to it in slot 0 so that
 * later set calls mark bit 0x4 and trigger another pass, and writes its current string into the
 * view. The icon view is located and untagged but takes no bound value.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class OrdersummaryRowMessageBindingImpl extends OrdersummaryRowMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrdersummaryRowMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the message view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the delivery message observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ordersummaryMessageicon.setTag(null);
        this.orderSummaryConcessionMessage.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass fills the message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the controller variable id, also passed to notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setController((nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x2 marks a controller change; executeBindings reads the new controller on every
            // pass regardless.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the delivery message; returning true makes the base class schedule a
            // rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a message set mid-pass is picked up next time.
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
        androidx.databinding.ObservableField<java.lang.String> deliveryMessage = null;
        java.lang.String deliveryMessageGet = null;
        if (controller != null) {
            deliveryMessage = controller.getDeliveryMessage();
        }
        // Passing null when there is no controller removes any earlier subscription in slot 0.
        updateRegistration(0, deliveryMessage);
        if (deliveryMessage != null) {
            deliveryMessageGet = deliveryMessage.get();
        }
        // With no controller or no message, null text is written and the view is cleared.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryConcessionMessage, deliveryMessageGet);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
