/*
 * Concrete purchase flow binding. mapBindings walks the root into nine slots. The include table
 * puts the menu drawer binding in slot 2, the id table fills slots 3 to 8, and slots 0 and 1
 * (drawer layout and app bar) are reached by tag. setViewModel and setHideToolbarShadow each store
 * a value, set dirty bit 0x2, notify listeners and request a rebind; setVariable dispatches to
 * them by id. executeBindings later clears the flags under the lock, applies the shadow flag to
 * the app bar's elevation, then flushes the included binding.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ActivityPurchaseFlowBindingImpl extends ActivityPurchaseFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 drawer layout, 1 app bar, 2 included menu drawer, 3 to 8 views found by
        // id; the size must match the 9 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"menu_drawer_layout"},
            new int[] {2},
            new int[] {R.layout.menu_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps each view that lacks a binding expression to its slot; for example R.id.fab goes to
        // slot 8, which the constructor casts to FloatingActionButton.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.purchase_flow_content, 7);
        sViewsWithIds.put(R.id.fab, 8);
    }
    // views

    public ActivityPurchaseFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 is the coordinator
        // and slot 3 the inner FrameLayout named root.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (nz.co.garlerex.android.movie.abc.databinding.MenuDrawerLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (nz.co.garlerex.android.movie.abc.search.searchview.SearchView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]);
        setContainedBinding(this.menuDrawerLayout);
        // The drawer layout and app bar are the views reached by tag, so their tags are cleared
        // once mapping is done.
        this.activityPurchaseFlowDrawerLayout.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (menuDrawerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 and 26 are the ids the two setters pass to notifyPropertyChanged; any other id leaves
        // everything unchanged and returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.purchaseflow.IPurchaseFlowViewModel) variable);
        }
        else if (26 == variableId) {
            // Unboxes the Object, so a null value throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setHideToolbarShadow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.purchaseflow.IPurchaseFlowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both setters set the same bit 0x2; executeBindings re-reads both fields on every
            // pass, so either change reapplies both.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear of the change before the rebind is requested.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setHideToolbarShadow(@Nullable boolean HideToolbarShadow) {
        this.mHideToolbarShadow = HideToolbarShadow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuDrawerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    // Local field 0 is the single observed field (count 1 in the constructor); a
                    // change ORs in 0x4 and returns true.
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
            // Flags are cleared before the fields are read, so a setter that runs mid-pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.purchaseflow.IPurchaseFlowViewModel viewModel = mViewModel;
        // Read on every pass; for example, after setHideToolbarShadow(true) the call below becomes
        // toolbarElevation(appBarLayout, false).
        boolean hideToolbarShadow = mHideToolbarShadow;
        // The toolbar keeps its elevation unless a screen asks for a flat bar.
        nz.co.garlerex.android.movie.abc.binding.Bindings.toolbarElevation(this.appBarLayout, !hideToolbarShadow);
        // The included binding is flushed after this binding's own view update.
        executeBindingsOn(menuDrawerLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
