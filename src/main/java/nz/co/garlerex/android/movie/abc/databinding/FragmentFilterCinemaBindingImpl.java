/*
 * Binds the cinema-filter layout: a ScrollView root whose LinearLayout at index 1 includes the
 * fragment_filter_list_header layout. It has no variables or observables of its own. Its work is
 * passing invalidation, pending-binding checks, the lifecycle owner and binding execution on to
 * the included header binding, which is watched as observable slot 0.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentFilterCinemaBindingImpl extends FragmentFilterCinemaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 8 binding slots. The header is included inside the
        // view at index 1, and its binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_filter_list_header"},
            new int[] {2},
            new int[] {R.layout.fragment_filter_list_header});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3–7, which the constructor passes to the superclass as rows and
        // description texts.
        sViewsWithIds.put(R.id.fragment_filter_cinema_region_and_cinema_row_container, 3);
        sViewsWithIds.put(R.id.fragment_filter_cinema_region_row, 4);
        sViewsWithIds.put(R.id.fragment_filter_cinema_region_description, 5);
        sViewsWithIds.put(R.id.fragment_filter_cinema_cinemas_row, 6);
        sViewsWithIds.put(R.id.fragment_filter_cinema_cinemas_description, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentFilterCinemaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFilterCinemaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 is the header binding, handled by
        // onChangeFragmentFilterListHeader.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBinding) bindings[2]
            );
        // Registers the header binding as a child of this binding.
        setContainedBinding(this.fragmentFilterListHeader);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks this binding and the header dirty so the first pass binds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 only marks a pending full rebind. The header is invalidated too, so its
                // own bindings also run again.
                mDirtyFlags = 0x2L;
        }
        fragmentFilterListHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or the header has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentFilterListHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared. Any id is accepted, nothing is stored, and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner so its lifecycle-aware bindings follow this fragment.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentFilterListHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentFilterListHeader((nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentFilterListHeader(nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBinding FragmentFilterListHeader, int fieldId) {
        // Sets bit 0x1 when the header reports a whole change. Returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.databinding.FragmentFilterListHeaderBinding.executeBindingsOn(fragmentFilterListHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentFilterListHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
