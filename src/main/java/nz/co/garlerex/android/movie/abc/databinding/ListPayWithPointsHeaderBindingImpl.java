/*
 * Binds a header layout whose root is a ConstraintLayout holding one TextView, with no bound
 * variables, so a rebind only clears the dirty flag. The public constructor collects the views
 * into a two-slot array with mapBindings. The private constructor passes slot 1 to the superclass
 * as the TextView, keeps slot 0 as the root and schedules a first rebind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListPayWithPointsHeaderBindingImpl extends ListPayWithPointsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the tv_header view at index 1 of the bindings array, because index 0 holds the
        // root.
        sViewsWithIds.put(R.id.tv_header, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts nonzero so the binding counts as pending before its first executeBindings;
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ListPayWithPointsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ListPayWithPointsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag, which setRootTag on the next line then uses to attach this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view reads any value here, so running the bindings only marks the state clean,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
