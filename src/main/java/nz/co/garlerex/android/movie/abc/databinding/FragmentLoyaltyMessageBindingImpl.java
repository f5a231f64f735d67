/*
 * Binds the loyalty messages screen: a CoordinatorLayout root that includes the standard action
 * bar layout and holds a ListView and an empty-state FrameLayout. The static tables tell
 * mapBindings which slot of the bindings array each view lands in. The constructor hands those
 * views to the parent class, links in the included action-bar binding and asks for a first rebind.
 * A long of dirty flags, guarded by this object's lock, records pending work, and with no
 * variables of its own each binding pass only forwards to the action bar.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoyaltyMessageBindingImpl extends FragmentLoyaltyMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included action bar at 1, and the two views found by id
        // at 2 and 3. The same 4 is passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root (slot 0), uses layout action_bar_standard, and its binding
        // goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_standard"},
            new int[] {1},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is looked up by the platform's android.R.id.list, not an app id, and takes slot
        // 2; the empty view takes slot 3.
        sViewsWithIds.put(android.R.id.list, 2);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.loyalty_messages_empty_view, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentLoyaltyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the action bar, which onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Marks the action-bar binding as contained in this one, so its bindings run during this
        // binding's passes.
        setContainedBinding(this.actionBar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes
        // 0x2, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, since the action bar is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the result is true if either
        // binding is dirty.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding ActionBar, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and is reported as handled; other
        // field ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so a change reported
            // during the action bar's pass sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
