/*
 * Connects the signup form layout to a LoyaltySignupFormViewModel. Each executeBindings pass reads
 * five observables from the model, registers for their changes, and from them sets the visibility
 * of the loading, retry, list, button and check box views, along with the button's text and
 * enabled state. A change to any registered observable, or a new model, sets a dirty bit and
 * requests another pass. User input flows back through the button click callback, the retry
 * listener and the check box's inverse listener, each of which looks up mViewModel at the moment
 * of the event.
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
 * Implements the callback Listener so the shared OnClickListener instance can route a click back
 * here along with a numeric source id.
 */
public class FragmentLoyaltySignupFormBindingImpl extends FragmentLoyaltySignupFormBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, contains two included layouts; their roots land in binding slots 4 and
        // 5, which the constructor casts to the included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"list_empty_loading_generic", "list_empty_retry"},
            new int[] {4, 5},
            new int[] {R.layout.list_empty_loading_generic, R.layout.list_empty_retry});
        // No views are mapped by id alone; every slot comes from a layout tag or from the includes
        // above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Resolves mViewModel at tap time rather than capturing it, so a retry goes to whichever model
     * is current; with no model set, the tap does nothing.
     */
    private final android.view.View.OnClickListener mRetryCallback = new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
            nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.loadForm();
            }
        }
    };

    // Inverse binding of the terms and conditions check box: a tap sets the view model's flag.
    private final androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getTermsAndConditionsChecked().set(mboundView6.isChecked());
            }
        }
    };

    public FragmentLoyaltySignupFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltySignupFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable registration slots, and the cast order must match the
        // layout mapping: for example, slot 2 is the action button and slot 3 is the login
        // spinner.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding) bindings[4]
            , (nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[3]);
        // Registers the included bindings as children so that their rebind requests are handled
        // through this binding.
        setContainedBinding(this.formLoadingSpinner);
        setContainedBinding(this.formRetry);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.formElementList.setTag(null);
        this.actionButton.setTag(null);
        this.loginSpinner.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x1 alone means a full refresh; executeBindings
                // uses this bit to install the button and check box listeners.
                mDirtyFlags = 0x1L;
        }
        formLoadingSpinner.invalidateAll();
        formRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formLoadingSpinner.hasPendingBindings()) {
            return true;
        }
        if (formRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id this binding accepts, and it is the same id setViewModel
        // reports. Any other id returns false so the caller can tell that the variable was not
        // applied.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a model change; executeBindings rereads every observable regardless,
            // so this bit mainly makes hasPendingBindings return true until the pass runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        formLoadingSpinner.setLifecycleOwner(lifecycleOwner);
        formRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered observable (ids 0 to 4 from executeBindings, e.g. 3 for the in-progress
        // flag) sets the same bit 0x4 and returns true, so a rebind is requested; ids without a
        // case return false and trigger nothing.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during the pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SignupFormLoadingState> formState = null;
        nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SignupFormLoadingState formStateGet = null;
        if (viewModel != null) {
            formState = viewModel.getFormState();
        }
        // Registration runs even when the observable is null, which moves slot 0 off any previous
        // model's observable so that a replaced model no longer triggers rebinds.
        updateRegistration(0, formState);
        if (formState != null) {
            formStateGet = formState.get();
        }
        androidx.databinding.ObservableBoolean formIsValid = null;
        boolean formIsValidGet = false;
        if (viewModel != null) {
            formIsValid = viewModel.getFormIsValid();
        }
        updateRegistration(1, formIsValid);
        if (formIsValid != null) {
            formIsValidGet = formIsValid.get();
        }
        androidx.databinding.ObservableField<java.lang.String> buttonText = null;
        java.lang.String buttonTextGet = null;
        if (viewModel != null) {
            buttonText = viewModel.getButtonText();
        }
        updateRegistration(2, buttonText);
        if (buttonText != null) {
            buttonTextGet = buttonText.get();
        }
        androidx.databinding.ObservableBoolean inProgress = null;
        boolean inProgressGet = false;
        if (viewModel != null) {
            inProgress = viewModel.getFormActivityInProgress();
        }
        updateRegistration(3, inProgress);
        if (inProgress != null) {
            inProgressGet = inProgress.get();
        }
        androidx.databinding.ObservableBoolean termsChecked = null;
        boolean termsCheckedGet = false;
        if (viewModel != null) {
            termsChecked = viewModel.getTermsAndConditionsChecked();
        }
        updateRegistration(4, termsChecked);
        if (termsChecked != null) {
            termsCheckedGet = termsChecked.get();
        }
        // Only LOADED shows the form. With no model, formStateGet is null and matches none of
        // LOADING, FAILED or LOADED, so the list, button, check box and both placeholders all stay
        // hidden and the button is disabled.
        boolean loaded = formStateGet == nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SignupFormLoadingState.LOADED;
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.formLoadingSpinner.getRoot(), formStateGet == nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SignupFormLoadingState.LOADING);
        this.formRetry.setVisible(formStateGet == nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SignupFormLoadingState.FAILED);
        // The message, visibility and retry listener are pushed into the included retry binding,
        // which applies them when executeBindingsOn runs at the end of this pass; FAILED, for
        // example, shows only this retry panel.
        this.formRetry.setMessage(getRoot().getResources().getString(R.string.loyalty_member_update_form_loading_error));
        this.formRetry.setOnRetry(mRetryCallback);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.formElementList, loaded);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.actionButton, loaded);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonTextGet);
        // Example: with formIsValid true and inProgress false, the button is enabled; once
        // inProgress turns true, the button disables and loginSpinner shows, so a second tap
        // cannot reach onButtonClick.
        this.actionButton.setEnabled(formIsValidGet && !inProgressGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loginSpinner, inProgressGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView6, loaded);
        // setChecked only touches the box when its state differs, so the same value written back
        // through the inverse listener does not loop.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, termsCheckedGet);
        // Listeners are installed only on a full refresh (bit 0x1), which is the first pass after
        // invalidateAll; later passes caused by bits 0x2 or 0x4 leave them in place.
        if ((dirtyFlags & 0x1L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            // There is no before-change listener; the inverse listener copies each user toggle
            // into termsAndConditionsChecked, which fires onFieldChange for slot 4 and leads to a
            // rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
        }
        // Runs last so the included bindings apply the values set on them earlier in this same
        // pass.
        executeBindingsOn(formLoadingSpinner);
        executeBindingsOn(formRetry);
    }

    /**
     * Reached from mCallback1, whose source id 1 is the action button; the model is read at click
     * time, so a null model turns the tap into a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onButtonClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
