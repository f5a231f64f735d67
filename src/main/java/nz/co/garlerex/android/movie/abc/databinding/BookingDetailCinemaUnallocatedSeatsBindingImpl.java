/*
 * Binds a CinemaUnallocatedSeatsViewModel whose cinema-and-screen name is an ObservableField, so
 * the TextView tracks later changes to that field and not only changes of model. executeBindings
 * reads the field, registers it as local field 0 and writes its current value as the text. When
 * the field changes, onFieldChange marks the flags and returns true, so the base class schedules
 * another pass. This binding has no click handling.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingDetailCinemaUnallocatedSeatsBindingImpl extends BookingDetailCinemaUnallocatedSeatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookingDetailCinemaUnallocatedSeatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the combined name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookingDetailCinemaUnallocatedSeatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observable name field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cinemaAndScreenName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    // Case 0 is the name field registered through updateRegistration(0, ...).
                    // Returning true reports that the change matters, which leads to a rebind.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a field change during the pass marks bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaUnallocatedSeatsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        java.lang.String nameGet = null;
        if (viewModel != null) {
            name = viewModel.getCinemaAndScreenName();
        }
        // Runs even when name is null, so slot 0 always tracks the current model's field.
        // Switching models therefore stops updates coming from the old field.
        updateRegistration(0, name);
        if (name != null) {
            nameGet = name.get();
        }
        // A null model or a null field leaves nameGet null, which clears the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cinemaAndScreenName, nameGet);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
