/*
 * Binds a numeric stepper view model to the stepper layout so the text view shows the model's
 * current integer. Setting the model raises flag 0x2 and requests a rebind. executeBindings then
 * fetches the model's ObservableInt, registers it in local slot 0 and writes its value as text.
 * When that ObservableInt changes, onFieldChange routes to onChangeViewModelNumber, which raises
 * flag 0x1 so the next pass rereads the value. All flag access happens under the object lock, and
 * the constructor's invalidateAll schedules the first pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class NumericStepperBindingImpl extends NumericStepperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two buttons are looked up by id. Slots 0 and 1, the root LinearLayout and
        // numericText, are read directly by the constructor.
        sViewsWithIds.put(R.id.remove_button, 2);
        sViewsWithIds.put(R.id.increment_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NumericStepperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3: the root, numericText and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NumericStepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one slot that updateRegistration(0, ...) uses for the
        // model's number. The buttons come from slots 3 and 2, in increment, text, remove order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numericText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 72 is the one setViewModel reports through notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.views.INumericStepperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.views.INumericStepperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes reported for any other local field
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(androidx.databinding.ObservableInt ViewModelNumber, int fieldId) {
        // Only fieldId 0 marks the number dirty and returns true. Any other id leaves the flags
        // alone and reports no change.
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
        int viewModelNumberGet = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.views.INumericStepperViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelNumber = null;
        // Any set bit, including a model swap or invalidateAll, rereads the number, so the
        // registration always follows whichever ObservableInt the current model returns.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                }
                // Called even with null, so switching to a null model, or to a model with no
                // number, drops the listener on the previous ObservableInt.
                updateRegistration(0, viewModelNumber);


                // With no model or no number, viewModelNumberGet stays 0 and the text shows 0.
                if (viewModelNumber != null) {
                    // read viewModel.number.get()
                    viewModelNumberGet = viewModelNumber.get();
                }
        }
        // Same mask as the block above. For example, a number of 42 is written as the text 42.
        if ((dirtyFlags & 0x7L) != 0) {

            // Converts the int to its decimal string so TextView shows the digits.
            this.numericText.setText(String.valueOf(viewModelNumberGet));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
