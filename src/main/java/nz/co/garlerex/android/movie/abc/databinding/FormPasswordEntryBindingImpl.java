/*
 * Two-way binds a password form element to a Material text field. The element's observable input
 * and error message flow into the edit text and the input layout around it, and text the user
 * types flows back into the input field through an inverse-binding listener. executeBindings
 * re-registers both observable fields on every pass, so replacing the element or its fields moves
 * observation to the new objects; their changes come back through onFieldChange as a rebind. Hint,
 * password toggle, IME option and focus listener are read straight from the element on each pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FormPasswordEntryBindingImpl extends FormPasswordEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs when the edit text's text changes: it reads the current string and writes it into the
     * element's input field. Nothing is written when no element or no input field is bound, so
     * typing before setViewModel changes only the view.
     */
    private androidx.databinding.InverseBindingListener formEntryEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FormPasswordEntryBindingImpl.this.formEntryEditText);
            if (FormPasswordEntryBindingImpl.this.mViewModel != null && FormPasswordEntryBindingImpl.this.mViewModel.getInput() != null) {
                FormPasswordEntryBindingImpl.this.mViewModel.getInput().set(value);
            }
        }
    };

    public FormPasswordEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the input layout and 2 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FormPasswordEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks the input ObservableField and slot 1 the error
        // ObservableField, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.formPasswordInputLayout.setTag(null);
        this.formEntryEditText.setTag(null);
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
        // 72 is the only variable id this binding maps to its element; other ids return false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.PasswordEntryFormElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.PasswordEntryFormElement ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new element. It does not set 0x1, so on its own it does not cause
            // the text watcher to be attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either the input field or the error field sets bit 0x4 and returns true so a
        // rebind follows.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.PasswordEntryFormElement viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> value = null;
        java.lang.String valueGet = null;
        if (viewModel != null) {
            value = viewModel.getInput();
        }
        // Registering whatever was found, even null, moves slot 0's listener to the current input
        // field; with no element or no input, the old registration is dropped.
        updateRegistration(0, value);
        if (value != null) {
            valueGet = value.get();
        }
        androidx.databinding.ObservableField<java.lang.String> error = null;
        java.lang.String errorGet = null;
        if (viewModel != null) {
            error = viewModel.getErrorMessage();
        }
        // Slot 1 does the same for the error field, so a new error text raised on the element
        // leads back here through onFieldChange.
        updateRegistration(1, error);
        if (error != null) {
            errorGet = error.get();
        }
        this.formPasswordInputLayout.setHint(viewModel != null ? viewModel.getHint() : null);
        // The toggle receives false whenever no element is bound.
        nz.co.garlerex.android.movie.abc.binding.Bindings.showPasswordToggle(this.formPasswordInputLayout, viewModel != null && viewModel.getShowPasswordToggle());
        nz.co.garlerex.android.movie.abc.binding.Bindings.setErrorMessage(this.formPasswordInputLayout, errorGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formEntryEditText, valueGet);
        if (viewModel != null) {
            // IME option and focus listener are applied only while an element is present; with
            // none, the edit text keeps whatever was set before.
            this.formEntryEditText.setImeOptions(viewModel.getImeOption());
            nz.co.garlerex.android.movie.abc.binding.Bindings.onFocusChange(this.formEntryEditText, viewModel.getOnFocusChangeListener());
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the watcher is
        // attached on passes that follow a full invalidation. For example, after construction
        // (0x1) plus setViewModel (0x2), the flags are 0x3 and the first pass attaches it; a later
        // setViewModel alone leaves 0x2 and skips this step.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.formEntryEditText, null, null, null, formEntryEditTextandroidTextAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
