/*
 * Drives the manual seat-entry views from a ManualSeatSelectionViewModel. setModel or a change in
 * either observed label field sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock. It re-reads the model's row and seat label fields,
 * sets the root's visibility and both texts, and attaches the model's text watchers only in a pass
 * where the model-changed bit was set. Observer slot 0 tracks the row label field and slot 1 the
 * seat label field, and any change in either is reported back through onFieldChange.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ManualSeatInputBindingImpl extends ManualSeatInputBinding {

    /**
     * Both lookup tables are null: this layout has no included layouts and no views that are
     * tracked by id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ManualSeatInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: slot 0 is the root LinearLayout, slot 1 the row
        // EditText and slot 2 the seat EditText, matching the indexes read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ManualSeatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observable-field slots, one each for rowLabel and
        // seatLabel in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags that were used while mapping the views are cleared here, so the three views carry
        // no leftover tags.
        this.mboundView0.setTag(null);
        this.manualSeatInputEdittextRow.setTag(null);
        this.manualSeatInputEdittextSeat.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1, so a new binding has a rebind
        // pending, but not the 0x2 watcher bit until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Flags are written under the binding's lock, and requestRebind then schedules
        // executeBindings, which reads them under the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings clears the flags, this returns
            // false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted, and it is the same id setModel passes to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.concessions.seat.ManualSeatSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.seat.ManualSeatSelectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 tells the next executeBindings pass to attach the new model's text watchers;
            // the other pass types do not set it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the row label field and slot 1 the seat label field; both set the same 0x4
            // bit, and returning true makes ViewDataBinding schedule a rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change made during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.concessions.seat.ManualSeatSelectionViewModel model = mModel;
        nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField<java.lang.String> rowLabel = null;
        java.lang.String rowLabelGet = null;
        if (model != null) {
            rowLabel = model.getRowLabel();
        }
        // Re-points observer slot 0 at the current model's row field on every pass, so a replaced
        // model's field is the one watched.
        updateRegistration(0, rowLabel);
        if (rowLabel != null) {
            rowLabelGet = rowLabel.get();
        }
        nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField<java.lang.String> seatLabel = null;
        java.lang.String seatLabelGet = null;
        if (model != null) {
            seatLabel = model.getSeatLabel();
        }
        updateRegistration(1, seatLabel);
        if (seatLabel != null) {
            seatLabelGet = seatLabel.get();
        }
        // With a null model, the visibility argument is false, and both texts below are set from
        // null strings.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, model != null && model.isVisible());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manualSeatInputEdittextRow, rowLabelGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manualSeatInputEdittextSeat, seatLabelGet);
        // Example: setModel(m) sets 0x2, so this pass adds m's watchers; a later row-label change
        // sets only 0x4, so the next pass refreshes the text and adds no watchers.
        if ((dirtyFlags & 0x2L) != 0 && model != null) {
            this.manualSeatInputEdittextRow.addTextChangedListener(model.getRowWatcher());
            this.manualSeatInputEdittextSeat.addTextChangedListener(model.getSeatWatcher());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
