/*
 * Concrete binding for the expandable description layout: it maps the layout's two views, records
 * pending changes in a dirty-flag word, and copies the description string into the text view when
 * bindings run. setDescription stores the string, sets a flag bit and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and writes the stored string, so
 * several updates before a pass end in a single write of the latest value.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ExpandableDescriptionBindingImpl extends ExpandableDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpandableDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from root into an array: index 0 is the root LinearLayout
        // and index 1 the text view, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExpandableDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.expandableDescriptionText.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Marks everything stale so the first pass writes the description even when none was ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits and leaves only 0x1, the
                // full-refresh bit.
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
        // 12 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (12 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x2 records a description change. The lock keeps this update from racing with
            // executeBindings reading and clearing the same word.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a change arriving during the view
            // update sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String description = mDescription;
        // The text view is written on every pass regardless of which bits were set, so a null
        // description still reaches setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandableDescriptionText, description);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
