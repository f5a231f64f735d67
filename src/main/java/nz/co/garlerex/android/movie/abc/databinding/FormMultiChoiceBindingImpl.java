/*
 * Two-way binding between a MultiChoiceFormElement and an AdvancedSpinner inside a
 * TextInputLayout. executeBindings reads the element's hint, prompt, entries and shouldDisplay,
 * plus four observables (input, isEnabled, errorMessage, isEditable). Each observable is
 * registered in its own slot so that onFieldChange can set a dirty bit when it changes, and then
 * only the views whose bits are set are written. In the other direction, the inverse listener
 * copies the spinner's selected position into input, and closing the spinner's dialog calls
 * onElementUnfocus through dismissCallback. Dirty bits are read and written only under the
 * object's lock.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FormMultiChoiceBindingImpl extends FormMultiChoiceBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnDismissListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.content.DialogInterface.OnDismissListener dismissCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spinnerSelectedItemPositionChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the item-selected listener installed during a full rebind; a null viewModel
        // or a null input drops the position without effect.
        @Override
        public void onChange() {
            // Writes the spinner's selected position back into viewModel.input
            int selectedItemPosition = formMultiChoiceSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            // viewModel
            nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement viewModel = mViewModel;
            // viewModel.input
            androidx.databinding.ObservableField<java.lang.Integer> viewModelInput = null;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.input != null
            boolean viewModelInputNotNull = false;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                viewModelInput = viewModel.getInput();

                viewModelInputNotNull = (viewModelInput) != (null);
                if (viewModelInputNotNull) {




                    // When slot 0 is registered on this same observable, setting it reaches
                    // onChangeViewModelInput, which marks bit 0x1 and rebinds the spinner to the
                    // position it already shows.
                    viewModelInput.set(((int) (selectedItemPosition)));
                }
            }
        }
    };
    // Whenever a property changes in the data model, the corresponding variable field is set to dirty
    private long mDirtyFlags = -1L;
        public FormMultiChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the input layout, which is also the root, and
        // index 1 is the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FormMultiChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots, matching the updateRegistration calls in executeBindings: 0 input, 1
        // isEnabled, 2 errorMessage and 3 isEditable.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            , (nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner) bindings[1]
            );
        this.formMultiChoiceInputLayout.setTag(null);
        this.formMultiChoiceSpinner.setTag(null);
        setRootTag(root);
        // listeners
        dismissCallback = new nz.co.garlerex.android.movie.abc.generated.callback.OnDismissListener(this, 1);
        // This must follow the dismissCallback assignment, because the first rebind attaches that
        // callback to the spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and lies in every 0x3_ mask below, so the first pass
                // binds every view and both listeners.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInput, int fieldId) {
        // fieldId 0 means the whole observable changed. Each handler maps its slot to one dirty
        // bit: input 0x1, isEnabled 0x2, errorMessage 0x4, isEditable 0x8.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the viewModel id, the same one sent by notifyPropertyChanged below; other ids
        // return false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model; every mask in executeBindings includes it, so all
            // values are read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change made during binding sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelInput = null;
        java.lang.String viewModelHint = null;
        float marginTop = 0f;
        int selectedPosition = 0;
        androidx.databinding.ObservableBoolean viewModelIsEnabled = null;
        java.lang.String viewModelErrorMessageGet = null;
        boolean viewModelIsEditableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        boolean viewModelIsNotEditable = false;
        androidx.databinding.ObservableBoolean viewModelIsEditable = null;
        java.lang.String viewModelPrompt = null;
        boolean viewModelIsEnabledGet = false;
        java.util.List<java.lang.String> viewModelEntries = null;
        boolean viewModelShouldDisplay = false;
        nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement viewModel = mViewModel;

        // 0x3f is the union of the six input bits; when none is set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Hint, prompt, entries and shouldDisplay are plain getters, so they are read only for
            // a new view model or a full rebind (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                        // read viewModel.prompt
                        viewModelPrompt = viewModel.getPrompt();
                        // read viewModel.entries
                        viewModelEntries = viewModel.getEntries();
                        // read viewModel.shouldDisplay
                        viewModelShouldDisplay = viewModel.getShouldDisplay();
                    }


                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelShouldDisplay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read formMultiChoiceInputLayout.getResources().getDimension(viewModelShouldDisplay ? R.dimen.default_space_x0_75 : R.dimen.zero)
                    marginTop = formMultiChoiceInputLayout.getResources().getDimension(viewModelShouldDisplay ? R.dimen.default_space_x0_75 : R.dimen.zero);
            }

            // 0x31 is the input bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.input
                        viewModelInput = viewModel.getInput();
                    }
                    // Slot 0 now follows the current input observable, so its later set calls
                    // reach onChangeViewModelInput.
                    updateRegistration(0, viewModelInput);




                    // safeUnbox turns a null Integer into 0, so a missing input selects position
                    // 0.
                    selectedPosition = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInput != null ? viewModelInput.get() : null);
            }
            // 0x3a is 0x20 | 0x10 | 0x8 | 0x2, because the spinner's enabled state depends on both
            // isEnabled and isEditable.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
                    updateRegistration(1, viewModelIsEnabled);


                    if (viewModelIsEnabled != null) {
                        // read viewModel.isEnabled.get()
                        viewModelIsEnabledGet = viewModelIsEnabled.get();
                    }
                // 0x200 records that isEnabled is true, which lets the block below read
                // isEditable; when false, 0x100 is set and the && later stays false.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelIsEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateRegistration(2, viewModelErrorMessage);




                    // A null errorMessage observable yields a null message for the layout.
                    viewModelErrorMessageGet = (viewModelErrorMessage != null) ? viewModelErrorMessage.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditable
                        viewModelIsEditable = viewModel.isEditable();
                    }
                    updateRegistration(3, viewModelIsEditable);


                    // The local first holds isEditable.get() and is then inverted, so a null
                    // isEditable leaves false, which becomes true.
                    if (viewModelIsEditable != null) {
                        // read viewModel.isEditable.get()
                        viewModelIsNotEditable = viewModelIsEditable.get();
                    }
                    // read !viewModel.isEditable.get()
                    viewModelIsNotEditable = !viewModelIsNotEditable;
            }
        }
        // Runs only when isEnabled was true. Example: isEnabled true and isEditable false gives
        // spinnerEnabled = true && false = false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditable
                    viewModelIsEditable = viewModel.isEditable();
                }
            updateRegistration(3, viewModelIsEditable);


                if (viewModelIsEditable != null) {
                    // read viewModel.isEditable.get()
                    viewModelIsEditableGet = viewModelIsEditable.get();
                }
        }

        boolean spinnerEnabled = false;
        if ((dirtyFlags & 0x3aL) != 0) {

                // read viewModelIsEnabledGet && viewModelIsEditableGet
                spinnerEnabled = (viewModelIsEnabledGet) && (viewModelIsEditableGet);
        }

        // Margin, visibility, entries, hint and prompt are written only for a new view model or a
        // full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.setMarginTop(this.formMultiChoiceInputLayout, marginTop);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.formMultiChoiceInputLayout, viewModelShouldDisplay);

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.formMultiChoiceSpinner, viewModelEntries);
            ((nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner) this.formMultiChoiceSpinner).setHint(viewModelHint);
            ((nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner) this.formMultiChoiceSpinner).setPrompt(viewModelPrompt);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.formMultiChoiceSpinner, viewModelShouldDisplay);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.setErrorMessage(this.formMultiChoiceInputLayout, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            ((nz.co.garlerex.android.movie.abc.ui.views.AdvancedSpinner) this.formMultiChoiceSpinner).setEnabled(spinnerEnabled);
        }
        // Within one pass this runs after the entries are written, so the position applies to the
        // new list.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.formMultiChoiceSpinner, selectedPosition);
        }
        // Listeners are attached only on a full rebind; the null item and nothing-selected
        // callbacks leave spinnerSelectedItemPositionChanged as the listener that receives the
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.setOnDismiss(this.formMultiChoiceSpinner, dismissCallback);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.formMultiChoiceSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerSelectedItemPositionChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // True when isEditable is false or absent.
            nz.co.garlerex.android.movie.abc.binding.Bindings.showDisableColor(this.formMultiChoiceSpinner, viewModelIsNotEditable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnDismiss(int sourceId , android.content.DialogInterface dialog) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement viewModel = mViewModel;



        // sourceId is not checked because dismissCallback, built with id 1, is this class's only
        // callback; a null view model makes the dismiss do nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.onElementUnfocus();
        }
    }
}
