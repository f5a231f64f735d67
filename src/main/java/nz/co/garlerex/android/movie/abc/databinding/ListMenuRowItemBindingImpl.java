/*
 * Implements the menu row binding. setEntryText stores the text, sets a dirty bit and asks for a
 * rebind, and executeBindings later copies that text into listMenuRowItemTitle. mDirtyFlags is
 * guarded by a lock on this object and carries bit 0x1 for new text and 0x2 for a full
 * invalidation.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class ListMenuRowItemBindingImpl extends ListMenuRowItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // menu_selected has an id but no binding expression, so it is placed at bindings index 2.
        // Index 0 is the root and index 1 is the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_selected, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListMenuRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View aRoot) {
        // 3 is the size of the bindings array that mapBindings fills.
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 3, sIncludes, sViewsWithIds));
    }

    private ListMenuRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.listMenuRowItemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the generated id of the "entryText" variable
        if (16 == variableId) {
            setEntryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntryText(@Nullable String EntryText) {
        this.mEntryText = EntryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setEntryText during binding leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entryText = mEntryText;
        // 0x3 covers new text or a full invalidation. After setEntryText the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the title is set. A null entryText is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listMenuRowItemTitle, entryText);
        }
    }
}
