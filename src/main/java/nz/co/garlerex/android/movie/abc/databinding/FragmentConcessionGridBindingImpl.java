/*
 * Binds the concession grid layout, a root LinearLayout with a tab strip, an empty view container
 * and a view pager, to the fields of its superclass. The constructor maps the tree into four
 * slots, hands the three views with IDs to the superclass, clears the root's tag and marks the
 * binding dirty. Nothing is observed or bound, so executeBindings only resets mDirtyFlags.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nz.co.garlerex.android.movie.abc.R;

/**
 * An implementation of {@link FragmentConcessionGridBinding}
 * <p>
 * Bindings are generated
 */
public class FragmentConcessionGridBindingImpl extends FragmentConcessionGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot order follows this table, not the superclass argument order: the container in slot
        // 2 is passed first, before the tab layout in slot 1 and the pager in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.empty_view_container, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentConcessionGridBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentConcessionGridBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root lets this binding be found again from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
