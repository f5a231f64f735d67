/*
 * Concrete binding for collapsing_toolbar_layout that turns the hideShadow value into a call to
 * Bindings.toolbarElevation on the app bar. setHideShadow stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then applies the
 * elevation when bit 0x1 or the full-refresh bit 0x2 is set. Slot 2 of the mapped views is wrapped
 * in a FlexibleSpaceImageContainerBinding when present.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CollapsingToolbarLayoutBindingImpl extends CollapsingToolbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tables.
        sIncludes = null;
        // The toolbar and its text have ids but no expressions, so they get fixed slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.toolbar, 3);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.toolbar_text, 4);
    }
    @Nullable
    private final nz.co.garlerex.android.movie.abc.databinding.FlexibleSpaceImageContainerBinding mboundView1;

    public CollapsingToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollapsingToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (nz.co.garlerex.android.movie.abc.ui.views.RelativeSizeCollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.appbar.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Slot 2 is wrapped in its own binding only when mapBindings found a view there; otherwise
        // the field stays null.
        this.mboundView1 = (bindings[2] != null) ? nz.co.garlerex.android.movie.abc.databinding.FlexibleSpaceImageContainerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh. 0x2 is inside the 0x3 mask, so the next executeBindings writes the
                // elevation.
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
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            setHideShadow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHideShadow(boolean HideShadow) {
        this.mHideShadow = HideShadow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            mDirtyFlags = 0;
        }
        boolean hideShadow = mHideShadow;
        // The mask 0x3 covers both a hideShadow change and a full refresh. Example:
        // setHideShadow(true) sets 0x1, and the next pass calls toolbarElevation(appbar, true).
        if ((dirtyFlags & 0x3L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.toolbarElevation(this.appbar, hideShadow);
        }
    }
    // bit 0x1: hideShadow changed, 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
