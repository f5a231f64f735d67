/*
 * Ties the landscape barcode dialog layout to the view fields of DialogBarcodeLandscapeBinding; it
 * has no variables or expressions. The public constructor has mapBindings fill a four-slot array
 * from the inflated tree. The private one passes slots 1 to 3 up, keeps slot 0 as the root, and
 * then calls invalidateAll to queue a first pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class DialogBarcodeLandscapeBindingImpl extends DialogBarcodeLandscapeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; slot 0 belongs to the
        // root.
        sViewsWithIds.put(R.id.img_barcode, 1);
        sViewsWithIds.put(R.id.tv_barcode, 2);
        sViewsWithIds.put(R.id.tv_close_message, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public DialogBarcodeLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBarcodeLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0). Slots 2 and 3 must be VerticalTextView in
        // this layout, or the casts throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (nz.co.garlerex.android.movie.abc.ui.views.VerticalTextView) bindings[2]
            , (nz.co.garlerex.android.movie.abc.ui.views.VerticalTextView) bindings[3]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // resets it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass just clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
