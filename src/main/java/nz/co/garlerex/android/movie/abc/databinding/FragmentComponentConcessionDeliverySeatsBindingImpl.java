/*
 * Binds the concession delivery-seats layout to an IConcessionDeliveryViewModel. setViewModel
 * stores the model, sets a dirty bit and asks for a rebind, and executeBindings later reads the
 * model's delivery availability and seats controller and pushes them into the views through
 * Bindings. A long of dirty flags, guarded by synchronizing on this, records what changed since
 * the last pass: bit 0x1 means the view model was replaced and bit 0x2 means everything was
 * invalidated. With a null model the pass still runs, binding a null controller and hiding nothing
 * only if availability is true, which it is not.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionDeliveryViewModel;
import nz.co.garlerex.android.movie.abc.feature.concessions.delivery.DeliverySeatsController;

public class FragmentComponentConcessionDeliverySeatsBindingImpl extends FragmentComponentConcessionDeliverySeatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the divider and header description ids to slots 2 and 3 of the array mapBindings
        // returns, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_row_item_bottom_divider, 2);
        sViewsWithIds.put(R.id.list_concession_package_section_header_description, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentComponentConcessionDeliverySeatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested, indices 0 through 3, one for each view the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentComponentConcessionDeliverySeatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        // Resets the tags of the two views taken by position, slots 1 and 0, once mapBindings has
        // located them.
        this.fragmentComponentConcessionDeliverySeatsLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; both lie inside the 0x3 mask that
                // executeBindings tests, so a full pass follows either way.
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
        // Only variable id 72 is accepted and cast to IConcessionDeliveryViewModel, so a value of
        // another type throws ClassCastException; any other id returns false and leaves state
        // untouched.
        if (72 == variableId) {
            setViewModel((IConcessionDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IConcessionDeliveryViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass this flag triggers sees the
        // new model; null is allowed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so changes arriving during the pass
        // set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDeliveryAvailable = false;
        DeliverySeatsController viewModelDeliverySeatsController = null;
        IConcessionDeliveryViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // model is read; with flags 0 nothing is read or bound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deliveryAvailable
                    viewModelDeliveryAvailable = viewModel.getDeliveryAvailable();
                    // read viewModel.deliverySeatsController
                    viewModelDeliverySeatsController = viewModel.getDeliverySeatsController();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views update together whenever either bit is set; a null model gives a null
            // controller and false availability.
            Bindings.setDeliverySeatsController(this.fragmentComponentConcessionDeliverySeatsLayout, viewModelDeliverySeatsController);
            Bindings.bindVisibility(this.mboundView0, viewModelDeliveryAvailable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
