/*
 * Binds a disabled payment option list item, whose only view is a root TextView, to an
 * IDisabledPaymentMethodViewModel. Setting the view model, or a change in its observable text
 * field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, registers this binding on the view model's current text field, and copies that
 * field's string into the TextView. The flags are read and written under the instance lock, so
 * bits set on another thread during a rebind are kept for the next pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel;
import nz.co.garlerex.android.movie.abc.observables.ObservableField;

public class ListItemDisabledPaymentOptionsBindingImpl extends ListItemDisabledPaymentOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ListItemDisabledPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view into the array; with no includes and no id lookups, index 0
        // is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemDisabledPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the binding tag the inflated view carried, now that it has been resolved into a
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit, so the first pass writes the text even before a view model is
        // set; with none set, that text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x7 mask in executeBindings, so
                // everything is read again.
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
        // 72 is the only variable id handled here; any other id returns false, so the caller can
        // tell the variable was not applied.
        if (72 == variableId) {
            setViewModel((IDisabledPaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IDisabledPaymentMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's text field and move the
            // registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the text field registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags as they
        // were.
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
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during the update sets fresh bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.IDisabledPaymentMethodViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText1 = null;

        // Any of the three bits triggers a read, e.g. 0x1 after a text change; when dirtyFlags is
        // 0, nothing is touched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText1 = viewModel.getText();
                }
                // Called even with null, so the text field of a previous view model stops
                // notifying this binding.
                updateRegistration(0, viewModelText1);


                if (viewModelText1 != null) {
                    // read viewModel.text.get()
                    viewModelText = viewModelText1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null text reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
