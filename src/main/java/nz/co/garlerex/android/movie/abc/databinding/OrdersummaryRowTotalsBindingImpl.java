/*
 * Fills the title and value text views of a totals row from an OrderSummaryRowModelOther, tracking
 * pending work as bits in mDirtyFlags. setModel or invalidateAll sets a bit and asks for a rebind,
 * and executeBindings later takes and clears the bits under the lock, reads the model's title and
 * message, and writes them to the views. The model's contents are read once per pass and are not
 * observed, so a change inside the model shows only after setModel or invalidateAll is called
 * again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelOther;

public class OrdersummaryRowTotalsBindingImpl extends OrdersummaryRowTotalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the first executeBindings pass treats everything as dirty.
     */
    private long mDirtyFlags = -1L;

    public OrdersummaryRowTotalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 view slots, matching the three casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowTotalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Once the views are mapped their tags are reset to null, and setRootTag then ties the
        // root view to this binding.
        this.orderSummaryExtraInformation.setTag(null);
        this.orderSummaryExtraInformationTitle.setTag(null);
        this.orderSummaryExtraInformationValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh bit from the flag mapping; executeBindings tests
                // mask 0x3, so this bit alone refreshes both texts.
                mDirtyFlags = 0x2L;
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
        // Only id 40 is accepted; any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable does not belong here.
        boolean variableSet = true;
        // 40 is the binding id of the "model" variable
        if (40 == variableId) {
            setModel((OrderSummaryRowModelOther) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }

    @Override
    public void setModel(@Nullable OrderSummaryRowModelOther Model) {
        // The views are not updated here: bit 0x1 is set, listeners of property 40 are told, and
        // the rebind runs later through executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel call arriving during this
        // pass sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMessage = null;
        String modelTitle = null;
        OrderSummaryRowModelOther model = mModel;

        // Mask 0x3 covers the model bit (0x1) and the full refresh bit (0x2); for example
        // dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and null is what the two text views
                // receive.
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.orderSummaryExtraInformationTitle, modelTitle);
            TextViewBindingAdapter.setText(this.orderSummaryExtraInformationValue, modelMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
