/*
 * Concrete binding for the menu drawer layout. It finds the root LinearLayout, the list and the
 * footer by their slot numbers, hands the latter two to the parent constructor, and tracks pending
 * work in a bit mask. invalidateAll and setMenuDrawerViewModel set bits and request a rebind, and
 * executeBindings later takes and clears that mask under the same lock. The view model is stored
 * and announced to property listeners, but executeBindings writes nothing to any view.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class MenuDrawerLayoutBindingImpl extends MenuDrawerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_menu_drawer_center, 1);
        sViewsWithIds.put(R.id.ll_menudrawer_footer, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenuDrawerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 3 slots, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuDrawerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: this binding registers no observables, so onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for a full rebind; it overwrites the mask instead of OR-ing into
                // it because a full rebind covers every other bit.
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
        // 38 is the same variable id that the setter passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not taken.
        if (38 == variableId) {
            setMenuDrawerViewModel((nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuDrawerViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel MenuDrawerViewModel) {
        this.mMenuDrawerViewModel = MenuDrawerViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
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
            // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
            // during the pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel menuDrawerViewModel = mMenuDrawerViewModel;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
