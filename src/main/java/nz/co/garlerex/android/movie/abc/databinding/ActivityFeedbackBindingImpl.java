/*
 * Binds a feedback form layout to a FeedbackViewModel in both directions. executeBindings reads
 * the view model's observable fields and pushes their values into the email and message inputs,
 * the option spinner, the error labels, the device info texts, the submit button and the progress
 * bar. Three inverse listeners write user edits and spinner selections back into the view model.
 * Each observable that is read is registered under a fixed local field id from 0 to 13, so a later
 * change reaches onFieldChange, sets a dirty bit and schedules another executeBindings.
 * mDirtyFlags is the shared state and is guarded by synchronizing on this: setViewModel,
 * invalidateAll and onFieldChange set bits, and executeBindings takes and clears them.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Implementing the click Listener lets the OnClickListener built in the constructor route a button
 * click back here with its source id, which lands in _internalCallbackOnClick.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    /**
     * The layout has no included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found only by their id, with the bindings array slot each one fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 13, 14 and 15 match the Toolbar, ScrollView and LinearLayout casts in the private
        // constructor, and the array size of 16 passed to mapBindings covers slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.main_content, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A copy of the last entries list handed to the spinner. Because it is a copy, an in-place
     * change to the view model's list still compares as different on the next pass.
     */
    @Nullable
    private java.util.List<java.lang.String> mBoundOptionEntries;
    /**
     * Created once in the constructor with source id 1, and attached to the submit button only on
     * a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs when the email text watcher reports an edit, and copies the current text into the view
     * model's email field. The write is skipped when there is no view model or no email field, so
     * edits made before setViewModel are not stored.
     */
    private androidx.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFeedbackBindingImpl.this.editTextEmail);
            if (ActivityFeedbackBindingImpl.this.mViewModel != null && ActivityFeedbackBindingImpl.this.mViewModel.getEmail() != null) {
                ActivityFeedbackBindingImpl.this.mViewModel.getEmail().set(value);
            }
        }
    };
    /**
     * Same as the email listener, but for the message input and the view model's message field.
     */
    private androidx.databinding.InverseBindingListener editTextMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFeedbackBindingImpl.this.editTextMessage);
            if (ActivityFeedbackBindingImpl.this.mViewModel != null && ActivityFeedbackBindingImpl.this.mViewModel.getMessage() != null) {
                ActivityFeedbackBindingImpl.this.mViewModel.getMessage().set(value);
            }
        }
    };
    /**
     * Copies the spinner's selected position into the view model. When nothing is selected the
     * position is AdapterView.INVALID_POSITION (-1), and that value is stored as it is.
     */
    private androidx.databinding.InverseBindingListener feedbackOptionSpinnerSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int position = ActivityFeedbackBindingImpl.this.feedbackOptionSpinner.getSelectedItemPosition();
            if (ActivityFeedbackBindingImpl.this.mViewModel != null && ActivityFeedbackBindingImpl.this.mViewModel.getSelectedFeedbackOptionIndex() != null) {
                ActivityFeedbackBindingImpl.this.mViewModel.getSelectedFeedbackOptionIndex().set(position);
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 16-slot array. Tagged views land in the slot
     * taken from their tag, and the views in sViewsWithIds land in their listed slot.
     */
    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the local field count, one for each observable registered in executeBindings
        // (ids 0 to 13). It has to grow if another observable is bound.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[13]);
        // The tags that were set on the bound views are cleared, so no view keeps a tag after the
        // mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.feedbackForm.setTag(null);
        this.emailInputLayout.setTag(null);
        this.editTextEmail.setTag(null);
        this.feedbackOptionSpinner.setTag(null);
        this.feedbackOptionError.setTag(null);
        this.messageInputLayout.setTag(null);
        this.editTextMessage.setTag(null);
        this.deviceModel.setTag(null);
        this.androidVersion.setTag(null);
        this.appVersion.setTag(null);
        this.submitButton.setTag(null);
        this.submitProgress.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the rebind requested there
        // attaches it to the button.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x1, so the first executeBindings also installs the click listener, the text
        // watchers and the spinner listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any other pending bits are dropped. That loses
                // nothing, because executeBindings rebinds every value on each pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set. This binding has no child bindings
        // to ask.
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
        // Only variable id 72 is accepted, and it is routed to setViewModel. Any other id returns
        // false and changes nothing. An object with id 72 that is not a FeedbackViewModel fails
        // the cast with a ClassCastException.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel ViewModel) {
        // The reference is stored before the bit is set and the change is notified. The rebind
        // that follows re-registers the new model's observables in place of the old model's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local id from 0 to 13 sets the same bit 0x4 and returns true, so a rebind is
        // requested. Any other id returns false. A change to any one field leads to a full pass,
        // because executeBindings reads every field each time.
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
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 6 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 7 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 8 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 9 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 10 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 11 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 12 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 13 :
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
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // in progress sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel viewModel = mViewModel;
        nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField<java.lang.String> email = null;
        java.lang.String emailGet = null;
        if (viewModel != null) {
            email = viewModel.getEmail();
        }
        // Registers the email field as local field 0, replacing whatever was registered before;
        // passing null drops the old registration. The ids used here must match the cases in
        // onFieldChange and stay below the field count of 14.
        updateRegistration(0, email);
        if (email != null) {
            emailGet = email.get();
        }
        nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField<java.lang.String> message = null;
        java.lang.String messageGet = null;
        if (viewModel != null) {
            message = viewModel.getMessage();
        }
        updateRegistration(1, message);
        if (message != null) {
            messageGet = message.get();
        }
        // If there is no model or no index field, optionIndexGet stays null, and safeUnbox later
        // turns it into 0, which selects the first spinner entry.
        nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField<java.lang.Integer> optionIndex = null;
        java.lang.Integer optionIndexGet = null;
        if (viewModel != null) {
            optionIndex = viewModel.getSelectedFeedbackOptionIndex();
        }
        updateRegistration(2, optionIndex);
        if (optionIndex != null) {
            optionIndexGet = optionIndex.get();
        }
        androidx.databinding.ObservableBoolean optionsEmpty = null;
        // The default of false keeps the spinner visible when there is no model, because it is
        // shown for !optionsEmptyGet.
        boolean optionsEmptyGet = false;
        if (viewModel != null) {
            optionsEmpty = viewModel.getFeedbackOptionsEmpty();
        }
        updateRegistration(3, optionsEmpty);
        if (optionsEmpty != null) {
            optionsEmptyGet = optionsEmpty.get();
        }
        androidx.databinding.ObservableField<java.lang.String> buttonMessage = null;
        java.lang.String buttonMessageGet = null;
        if (viewModel != null) {
            buttonMessage = viewModel.getButtonMessage();
        }
        updateRegistration(4, buttonMessage);
        if (buttonMessage != null) {
            buttonMessageGet = buttonMessage.get();
        }
        androidx.databinding.ObservableField<java.lang.String> emailError = null;
        java.lang.String emailErrorGet = null;
        if (viewModel != null) {
            emailError = viewModel.getEmailError();
        }
        updateRegistration(5, emailError);
        if (emailError != null) {
            emailErrorGet = emailError.get();
        }
        androidx.databinding.ObservableField<java.lang.String> messageError = null;
        java.lang.String messageErrorGet = null;
        if (viewModel != null) {
            messageError = viewModel.getMessageError();
        }
        updateRegistration(6, messageError);
        if (messageError != null) {
            messageErrorGet = messageError.get();
        }
        androidx.databinding.ObservableField<java.lang.String> optionError = null;
        java.lang.String optionErrorGet = null;
        if (viewModel != null) {
            optionError = viewModel.getFeedbackOptionError();
        }
        updateRegistration(7, optionError);
        if (optionError != null) {
            optionErrorGet = optionError.get();
        }
        androidx.databinding.ObservableField<java.lang.String> deviceModelText = null;
        java.lang.String deviceModelTextGet = null;
        if (viewModel != null) {
            deviceModelText = viewModel.getDeviceModel();
        }
        updateRegistration(8, deviceModelText);
        if (deviceModelText != null) {
            deviceModelTextGet = deviceModelText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> androidVersionText = null;
        java.lang.String androidVersionTextGet = null;
        if (viewModel != null) {
            androidVersionText = viewModel.getAndroidVersion();
        }
        updateRegistration(9, androidVersionText);
        if (androidVersionText != null) {
            androidVersionTextGet = androidVersionText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> appVersionText = null;
        java.lang.String appVersionTextGet = null;
        if (viewModel != null) {
            appVersionText = viewModel.getAppVersion();
        }
        updateRegistration(10, appVersionText);
        if (appVersionText != null) {
            appVersionTextGet = appVersionText.get();
        }
        androidx.databinding.ObservableBoolean submitEnabled = null;
        boolean submitEnabledGet = false;
        if (viewModel != null) {
            submitEnabled = viewModel.getSubmitEnabled();
        }
        updateRegistration(11, submitEnabled);
        if (submitEnabled != null) {
            submitEnabledGet = submitEnabled.get();
        }
        androidx.databinding.ObservableBoolean submitInProgress = null;
        boolean submitInProgressGet = false;
        if (viewModel != null) {
            submitInProgress = viewModel.getSubmitInProgress();
        }
        updateRegistration(12, submitInProgress);
        if (submitInProgress != null) {
            submitInProgressGet = submitInProgress.get();
        }
        androidx.databinding.ObservableInt mainMenuVisibility = null;
        // The default of 0 equals View.VISIBLE, so the form is shown when there is no model or no
        // visibility field.
        int mainMenuVisibilityGet = 0;
        if (viewModel != null) {
            mainMenuVisibility = viewModel.getMainMenuVisibility();
        }
        updateRegistration(13, mainMenuVisibility);
        if (mainMenuVisibility != null) {
            mainMenuVisibilityGet = mainMenuVisibility.get();
        }
        // The entries are a plain list, not an observable, so a new list is picked up only when
        // some other change or invalidation causes a pass.
        java.util.List<java.lang.String> optionEntries = viewModel != null ? viewModel.getFeedbackOptionEntries() : null;
        // The entries are set again only when they changed: the spinner's new adapter resets its
        // selection, whose change would bind again.
        if (optionEntries == null ? mBoundOptionEntries != null : !optionEntries.equals(mBoundOptionEntries)) {
            // If both the new list and the stored copy are null, the comparison counts as
            // unchanged and setEntries is never called with null.
            mBoundOptionEntries = optionEntries == null ? null : new java.util.ArrayList<>(optionEntries);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.feedbackOptionSpinner, optionEntries);
        }
        // The selection is applied after the entries, so the index refers to the current adapter.
        // For example, an index of 2 selects the third entry.
        androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.feedbackOptionSpinner, androidx.databinding.ViewDataBinding.safeUnbox(optionIndexGet));
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.feedbackOptionSpinner, !optionsEmptyGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, emailGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.setErrorMessage(this.emailInputLayout, emailErrorGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMessage, messageGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.setErrorMessage(this.messageInputLayout, messageErrorGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackOptionError, optionErrorGet);
        // The option error label is shown only for non-empty text; both null and "" hide it.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.feedbackOptionError, !android.text.TextUtils.isEmpty(optionErrorGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceModel, deviceModelTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.androidVersion, androidVersionTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, appVersionTextGet);
        // After a successful send the form is hidden and only the button stays.
        this.feedbackForm.setVisibility(mainMenuVisibilityGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, buttonMessageGet);
        // For example, submitEnabled true with submitInProgress true gives a disabled button, so
        // submit cannot be pressed again while a send is running.
        this.submitButton.setEnabled(submitEnabledGet && !submitInProgressGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.submitProgress, submitInProgressGet);
        // Listeners are attached only on a full rebind (bit 0x1, set by invalidateAll). The passes
        // caused by setViewModel (0x2) or by field changes (0x4) skip this block.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.feedbackOptionSpinner, null, null, this.feedbackOptionSpinnerSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            // The text watchers are installed after setText in the same pass, so the first bound
            // text does not go through the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, null, null, null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMessage, null, null, null, editTextMessageandroidTextAttrChanged);
        }
    }

    /**
     * sourceId 1 is mCallback1. mViewModel is read at click time, so the model that is current
     * then gets the call. With no model, or any other id, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
