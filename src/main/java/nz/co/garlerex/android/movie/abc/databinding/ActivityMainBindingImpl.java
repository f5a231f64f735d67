/*
 * Binds the main activity layout, which has no variables of its own. The public constructor asks
 * mapBindings to walk the inflated root into a three-slot array: slot 0 is the root drawer layout,
 * slot 1 the included menu drawer binding and slot 2 the content frame. The private constructor
 * casts these slots and hands them to the superclass. After that, invalidation, pending-binding
 * checks, lifecycle owner and execution mostly forward to the included menu drawer binding. Every
 * read or write of mDirtyFlags happens inside synchronized(this).
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 must equal the count passed to mapBindings; the include entry places
        // menu_drawer_layout under the root view (index 0) and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"menu_drawer_layout"},
            new int[] {1},
            new int[] {R.layout.menu_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        // The content frame has no binding expression, so it is located by id and put in slot 2,
        // which the constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.activity_main_content_frame, 2);
    }
    // views

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding) bindings[1]);
        // Links the included binding to this one before invalidateAll runs, which also invalidates
        // the child.
        setContainedBinding(this.menuDrawerLayout);
        // Clears the drawer layout's tag now that mapping has used it; setRootTag then records
        // this binding on the root view.
        this.activityMainDrawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        menuDrawerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included menu drawer binding also counts as pending here.
        if (menuDrawerLayout.hasPendingBindings()) {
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
        // Forwarded so the included binding observes lifecycle-aware data with the same owner.
        menuDrawerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one (the constructor passes a count of 1); a change there ORs
        // in 0x4 and returns true to ask for a rebind, and any other id returns false.
        switch (localFieldId) {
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
            // Copying and clearing under the lock keeps any flag set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is flushing the included menu drawer binding; the copied flags are not
        // consulted.
        executeBindingsOn(menuDrawerLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
