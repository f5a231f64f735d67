/*
 * Pushes a DateFormElement's hint, selected date text, error message, isEnabled and isEditable
 * into the date text field and its input layout, and forwards clicks on the field to the model's
 * showDatePicker. Setting the model, or a change in one of its four observables, only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Every access to mDirtyFlags is
 * synchronized on this binding, while the view updates run outside the lock.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class FormDateBindingImpl extends FormDateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // Bits 0-3: observables of viewModel, bit 4: viewModel, bit 5: full rebind,
    // bits 6-7: isEditable branch, bits 8-9: isEnabled branch.
    private long mDirtyFlags = -1L;

    public FormDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 becomes the input layout and index 1 the edit
        // text, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FormDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the registrations 0 to 3 made in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.formDateEditText.setTag(null);
        this.formDateInputLayout.setTag(null);
        setRootTag(root);
        mCallback5 = new OnClickListener(this, 1);
        // Sets only bit 0x20, so the first executeBindings refreshes every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only variable id 72 is accepted, and it is cast to DateFormElement, so an object of
        // another type throws ClassCastException. Any other id leaves the binding untouched and
        // returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.DateFormElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.DateFormElement ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings except the listener's 0x20 check,
            // so a new model refreshes all model-driven views.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding under the same id 72 before the rebind is scheduled.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is selectedDateText, 1
        // isEnabled, 2 errorMessage and 3 isEditable. Each handler sets the matching low bit of
        // mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedDateText, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other fieldId is ignored and false is
        // returned. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditable(androidx.databinding.ObservableBoolean ViewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags under the lock means changes that arrive while views
        // are being updated set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDateText = null;
        boolean viewModelIsEnabled = false;
        java.lang.String selectedDate = null;
        boolean viewModelIsEnabledAndViewModelIsEditable = false;
        // With a null model every value below keeps its default. The text, hint and error become
        // null, the end drawable is removed, showDisableColor receives true and the field is
        // disabled.
        nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.DateFormElement viewModel = mViewModel;
        boolean viewModelIsEditable = false;
        boolean notViewModelIsEditable = false;
        java.lang.String viewModelHint = null;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableBoolean viewModelIsEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        android.graphics.drawable.Drawable formDateEditTextAndroidDrawableTextInputEditTextViewModelIsEditable = null;
        androidx.databinding.ObservableBoolean viewModelIsEditable1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedDateText
                    viewModelSelectedDateText = viewModel.getSelectedDateText();
                }
                // Re-registers slot 0 against whatever observable the model now returns, so a
                // later change on it reaches onChangeViewModelSelectedDateText.
                updateRegistration(0, viewModelSelectedDateText);
                if (viewModelSelectedDateText != null) {
                    // read viewModel.selectedDateText.get()
                    selectedDate = viewModelSelectedDateText.get();
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled1 = viewModel.isEnabled();
                }
                updateRegistration(1, viewModelIsEnabled1);
                if (viewModelIsEnabled1 != null) {
                    viewModelIsEnabled = viewModelIsEnabled1.get();
                }
                // Records which branch was taken (0x200 enabled, 0x100 not enabled), so that
                // isEditable is fetched below when isEnabled is true.
                if (viewModelIsEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateRegistration(2, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditable
                    viewModelIsEditable1 = viewModel.isEditable();
                }
                updateRegistration(3, viewModelIsEditable1);
                if (viewModelIsEditable1 != null) {
                    // read viewModel.isEditable.get()
                    viewModelIsEditable = viewModelIsEditable1.get();
                }
                // 0x80 marks editable and 0x40 not editable. These bits live only in the local
                // copy, since mDirtyFlags was already cleared.
                if (viewModelIsEditable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read !viewModel.isEditable.get()
                notViewModelIsEditable = !viewModelIsEditable;
                // An editable field shows the ic_spinner_caret drawable at its end; a non-editable
                // one shows none, and showDisableColor then receives true.
                formDateEditTextAndroidDrawableTextInputEditTextViewModelIsEditable = viewModelIsEditable
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(formDateEditText.getContext(), R.drawable.ic_spinner_caret)
                        : null;
            }
        }
        // isEditable is also needed when isEnabled is true, for the combined enabled state
        if ((dirtyFlags & 0x200L) != 0) {
            // Example: only isEnabled changed (flags 0x2) and it is now true, so the flags become
            // 0x202. This block reads isEditable and re-registers slot 3 even though 0x38 is
            // clear, and the later 0x38 check then skips the drawable update.
            if (viewModel != null) {
                viewModelIsEditable1 = viewModel.isEditable();
            }
            updateRegistration(3, viewModelIsEditable1);
            if (viewModelIsEditable1 != null) {
                viewModelIsEditable = viewModelIsEditable1.get();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelIsEditable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // The field is enabled only when both flags are true; a false isEnabled gives false
            // without needing isEditable.
            viewModelIsEnabledAndViewModelIsEditable = viewModelIsEnabled ? viewModelIsEditable : false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.formDateEditText, formDateEditTextAndroidDrawableTextInputEditTextViewModelIsEditable);
            nz.co.garlerex.android.movie.abc.binding.Bindings.showDisableColor(this.formDateEditText, notViewModelIsEditable);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.formDateEditText.setEnabled(viewModelIsEnabledAndViewModelIsEditable);
        }
        // The click listener is set only on a full rebind, because mCallback5 never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.formDateEditText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formDateEditText, selectedDate);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.formDateInputLayout.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.setErrorMessage(this.formDateInputLayout, viewModelErrorMessageGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.DateFormElement viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no model set the click is ignored; sourceId is not consulted because this binding
        // has a single click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showDatePicker();
        }
    }
}
