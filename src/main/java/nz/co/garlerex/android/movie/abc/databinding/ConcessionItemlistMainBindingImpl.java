/*
 * Implements the list screen binding, where each of three visibility ints controls one section.
 * Setters store the value, set one dirty bit and request a rebind. executeBindings then applies
 * each value to its RecyclerView, and to the matching header for deals and for-you, only where
 * that bit or the full-invalidate bit 0x8 is set. There are no observable fields, so changes
 * arrive only through the setters.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ConcessionItemlistMainBindingImpl extends ConcessionItemlistMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is bound by id alone, so mapBindings fills only the six tagged slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final NestedScrollView rootScrollView;

    public ConcessionItemlistMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConcessionItemlistMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are registered. Slots 1 to 5 are cast
        // in constructor order: for-you list 2, concessions 3, deals header 4, deals 5 and for-you
        // header 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.concessions.setTag(null);
        this.deals.setTag(null);
        this.foryouconcession.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvDealsHeader.setTag(null);
        this.tvForyouconcessionsHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in every mask of executeBindings, so setting it alone reapplies
                // all three visibilities.
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 55, 56 and 57 are the same ids the three setters notify. The value must be a non-null
     * Integer, because it is unboxed to int, and an unknown id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setShowConcessions((Integer) variable);
        }
        else if (57 == variableId) {
            setShowForYouConcessions((Integer) variable);
        }
        else if (56 == variableId) {
            setShowDeals((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits are 0x1 for concessions, 0x2 for for-you and 0x4 for deals. Each setter marks only its
     * own bit, so the next pass touches only that section.
     */
    public void setShowConcessions(int ShowConcessions) {
        this.mShowConcessions = ShowConcessions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setShowDeals(int ShowDeals) {
        this.mShowDeals = ShowDeals;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setShowForYouConcessions(int ShowForYouConcessions) {
        this.mShowForYouConcessions = ShowForYouConcessions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Nothing is registered with updateRegistration here, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a setter called during this pass
        // schedules another pass instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showConcessions = mShowConcessions;
        int showForYouConcessions = mShowForYouConcessions;
        int showDeals = mShowDeals;

        // For example, after setShowDeals(View.GONE) only 0x4 is set: 0xc matches and hides the
        // deals list and its header, while 0x9 and 0xa do not match.
        if ((dirtyFlags & 0x9L) != 0) {

                this.concessions.setVisibility(showConcessions);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.deals.setVisibility(showDeals);
                this.tvDealsHeader.setVisibility(showDeals);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.foryouconcession.setVisibility(showForYouConcessions);
                this.tvForyouconcessionsHeader.setVisibility(showForYouConcessions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
