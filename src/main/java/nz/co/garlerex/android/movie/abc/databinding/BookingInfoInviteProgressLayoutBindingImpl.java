/*
 * Binds one ProgressBar's visibility to an ObservableBoolean taken from the view model and keeps
 * it updated as that boolean changes. setViewModel and onChangeViewModelActivityInProgress set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads the observable, re-registers on it and passes the value to
 * Bindings.bindVisibility. The constructor calls invalidateAll so that the first pass computes
 * every view value.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.ui.fragments.components.info.IInfoPopoverViewModel;

public class BookingInfoInviteProgressLayoutBindingImpl extends BookingInfoInviteProgressLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views found only by id, so mapBindings finds just
        // the tagged ProgressBar at index 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView0;

    public BookingInfoInviteProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array for the single bound view, which is the root ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BookingInfoInviteProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the 1 is the number of observable slots; slot 0 is the activityInProgress boolean
        // tracked in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ProgressBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped; 0x4 alone still
                // passes the 0x7 test in executeBindings and forces a full rebind.
                mDirtyFlags = 0x4L;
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
        // 72 is the same id that setViewModel notifies; any other id is reported as not handled.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the view model dirty; the observable inside it is re-read and
            // re-registered on the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered through updateRegistration(0, ...) in
                // executeBindings; other slots are ignored.
                return onChangeViewModelActivityInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityInProgress(androidx.databinding.ObservableBoolean ViewModelActivityInProgress, int fieldId) {
        // fieldId 0 means the observable's own value changed; for example, set(true) lands here
        // and sets bit 0x1, and returning true lets the base class schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a change that arrives during
            // the rest of this method sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IInfoPopoverViewModel viewModel = mViewModel;
        boolean viewModelActivityInProgressGet = false;
        androidx.databinding.ObservableBoolean viewModelActivityInProgress = null;

        // 0x7 covers all three flags, so a view model swap, a boolean change or invalidateAll each
        // redo the whole read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.activityInProgress
                    viewModelActivityInProgress = viewModel.getActivityInProgress();
                }
                // Registering on each pass moves the change listener to the current view model's
                // observable; with a null view model, null is passed for slot 0.
                updateRegistration(0, viewModelActivityInProgress);


                // With no view model or no observable, the default false is passed to
                // bindVisibility.
                if (viewModelActivityInProgress != null) {
                    // read viewModel.activityInProgress.get()
                    viewModelActivityInProgressGet = viewModelActivityInProgress.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, viewModelActivityInProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activityInProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
