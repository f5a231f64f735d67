/*
 * Implements the wizard item-select binding. The root FrameLayout holds an included badge layout
 * in slot 1 and a fragment container in slot 2. The layout declares no variables, so its bindings
 * only invalidate and run the included badge binding. The dirty flags are read and written under
 * the instance lock, and the badge's lifecycle owner and pending state are forwarded as well.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentWizardItemSelectBindingImpl extends FragmentWizardItemSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 3 slots: the root in slot 0, the badge include in slot 1, and the container in
        // slot 2. This number must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_badge"},
            new int[] {1},
            new int[] {R.layout.layout_badge});
        sViewsWithIds = new SparseIntArray();
        // The container has no binding tag, so it is mapped by its id into slot 2.
        sViewsWithIds.put(R.id.fragment_wizard_item_select_item_list_fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWizardItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWizardItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, reported to onFieldChange as field 0.
        // The slot order must match the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]);
        // Registers the badge as a child binding, so its rebinds are driven by this binding.
        setContainedBinding(this.badge);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs at construction so the first pass also runs the badge's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The badge keeps its own dirty flags, so it is invalidated separately.
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can exist only in this binding's flags or in the badge.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so the id and value are ignored and the method returns
        // true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included badge observes the same lifecycle.
        badge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    // Local field 0 sets bit 0x4 and returns true, which requests a rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives later
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is to run the badge's pending bindings right away.
        executeBindingsOn(badge);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
