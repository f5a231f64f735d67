/*
 * Concrete binding for the failed concession row, copying two strings from
 * ConcessionFailedViewData into the name and reason TextViews. A dirty-flag word, guarded by
 * synchronizing on the binding, records that something changed. setViewData and invalidateAll set
 * bits and request a rebind; executeBindings then reads and clears the flags and writes both
 * texts. The layout registers no observables, so onFieldChange never reports a change. A rebind
 * happens only when the view data is replaced or everything is invalidated.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ConcessionFailedItemBindingImpl extends ConcessionFailedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConcessionFailedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots: the root at 0, the name text at 1 and the
        // reason text at 2. These match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConcessionFailedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemName.setTag(null);
        this.itemReason.setTag(null);
        // Tags are cleared on the three bound views, and setRootTag then ties the root to this
        // binding.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x1 before the first rebind.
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
        // 70 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable does not belong here.
        if (70 == variableId) {
            setViewData((nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id is reported to property-change listeners before the rebind is requested.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving while the texts are
            // being written sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionFailedViewData viewData = mViewData;
        // With null view data both TextViews receive null text. Both texts are rewritten on every
        // pass, whichever flag bits were set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, viewData != null ? viewData.getQuantityAndNameDisplayMessage() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReason, viewData != null ? viewData.getReasonMessage() : null);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
