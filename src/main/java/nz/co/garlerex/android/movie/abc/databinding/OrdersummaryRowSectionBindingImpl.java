/*
 * Binds an OrderSummaryRowModelSection to a row layout whose only bound view is the section title
 * TextView. The constructor maps the layout into a two-slot array, clears the view tags and forces
 * a full invalidation. setModel or setVariable then sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock and copies the model
 * title into the TextView. Bit 0x1 marks a model change and bit 0x2 marks a full invalidation, and
 * either one refreshes the title.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrdersummaryRowSectionBindingImpl extends OrdersummaryRowSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrdersummaryRowSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 entries from the root; with no included layouts and no
        // id-only views, slot 0 is the ConstraintLayout root and slot 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSummaryConcessionSectionTitle.setTag(null);
        // setRootTag stores this binding on the root view so a later lookup on that view finds the
        // same binding.
        setRootTag(root);
        // Forces a first pass even if setModel is never called; with no model, that pass writes
        // null text into the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces any pending bits, and 0x2 on its own still passes the 0x3 mask in
            // executeBindings.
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
        // Only id 40 is taken as the model; any other id changes nothing and returns false.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelSection Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full-invalidation bit, so both reasons stay recorded until the
            // next pass.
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
            // Resetting inside the lock means a setModel that arrives during binding sets a fresh
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelSection model = mModel;
        java.lang.String modelTitle = null;

        // Example: straight after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves modelTitle null, which clears the TextView.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryConcessionSectionTitle, modelTitle);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
