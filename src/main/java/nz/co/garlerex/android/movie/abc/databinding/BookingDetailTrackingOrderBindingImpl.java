/*
 * Keeps the description and lastUpdated text views in step with three observable fields of a
 * BookingPrepareStatusViewModel. setViewModel, or a change in any watched field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, re-registers the current fields and writes their values to the views. Every pass rewrites
 * all values whichever bit was set, so the bits only decide whether work is pending.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingDetailTrackingOrderBindingImpl extends BookingDetailTrackingOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookingDetailTrackingOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2
        // are the two TextViews handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookingDetailTrackingOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observables this binding can watch, one for each
        // updateRegistration slot 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on these views have already been used by mapBindings, and clearing them leaves
        // the views' tags free for other use.
        this.mboundView0.setTag(null);
        this.description.setTag(null);
        this.lastUpdated.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and asks for the first pass, so the views get values even if no view model
        // is ever set.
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
        // Only variable id 72 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model; notifyPropertyChanged tells listeners of property 72
            // before the scheduled rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is an updateRegistration slot from executeBindings, and all three raise the
        // same bit 0x4. Returning true has the base class schedule a rebind, while an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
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
            case 2 :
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
        // Flags are read and zeroed together under the lock, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingPrepareStatusViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.CharSequence> descriptionText = null;
        java.lang.CharSequence descriptionTextGet = null;
        if (viewModel != null) {
            descriptionText = viewModel.getDescription();
        }
        // Registration runs even when descriptionText is null, which drops the watch on a previous
        // model's field in slot 0; slots 1 and 2 below work the same way.
        updateRegistration(0, descriptionText);
        if (descriptionText != null) {
            descriptionTextGet = descriptionText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> lastUpdatedText = null;
        java.lang.String lastUpdatedTextGet = null;
        if (viewModel != null) {
            lastUpdatedText = viewModel.getLastUpdated();
        }
        updateRegistration(1, lastUpdatedText);
        if (lastUpdatedText != null) {
            lastUpdatedTextGet = lastUpdatedText.get();
        }
        androidx.databinding.ObservableField<java.lang.Integer> colorValue = null;
        java.lang.Integer colorValueGet = null;
        if (viewModel != null) {
            colorValue = viewModel.getColor();
        }
        updateRegistration(2, colorValue);
        if (colorValue != null) {
            colorValueGet = colorValue.get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionTextGet);
        // A null or zero color skips setTextColor, so the description keeps the color it last had;
        // for example, a model color going from some value to 0 leaves the old color in place.
        if (colorValueGet != null && colorValueGet != 0) {
            this.description.setTextColor(colorValueGet);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdated, lastUpdatedTextGet);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
