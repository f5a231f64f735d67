/*
 * Binds the loyalty member update form to an UpdateMemberDetailsViewModel. Its loading,
 * submitting, formIsValid and buttonText observables decide button enablement, text and text
 * colour, and which of the list, buttons and spinners are shown. Three click callbacks call
 * submitForm, deleteAccountForm and loadForm. Three included layouts are child bindings: the
 * action bar, the loading spinner and the retry panel. Invalidation, pending checks, the lifecycle
 * owner and the final execution pass are all forwarded to them. Each source of change owns a bit
 * in mDirtyFlags: 0x1 loading, 0x2/0x4/0x20 the included bindings, 0x8 buttonText, 0x10
 * submitting, 0x40 formIsValid, 0x80 view model replaced and 0x100 full rebind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Implements the callback Listener so that the three OnClickListener instances (ids 1 to 3) call
 * back into _internalCallbackOnClick.
 */
public class FragmentLoyaltyUpdateFormBindingImpl extends FragmentLoyaltyUpdateFormBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. The root at slot 0 includes action_bar_standard into slot
        // 7, and the ConstraintLayout at slot 1 includes the loading and retry layouts into slots
        // 8 and 9. sViewsWithIds is null, so no view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_standard"},
            new int[] {7},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.action_bar_standard});
        sIncludes.setIncludes(1, 
            new String[] {"list_empty_loading_generic", "list_empty_retry"},
            new int[] {8, 9},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.list_empty_loading_generic,
                nz.co.garlerex.android.movie.abc.R.layout.list_empty_retry});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentLoyaltyUpdateFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10 slots and resolves each included layout to its binding object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyUpdateFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each case 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding) bindings[8]
            , (nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBinding) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            );
        // setContainedBinding links each included binding to this one as its parent, while plain
        // views only have their tags cleared.
        setContainedBinding(this.actionBar);
        this.actionButton.setTag(null);
        this.buttonShadow.setTag(null);
        this.deleteAccountButton.setTag(null);
        this.formElementList.setTag(null);
        setContainedBinding(this.formLoadingSpinner);
        setContainedBinding(this.formRetry);
        this.loginSpinner.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        mCallback12 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 3);
        mCallback10 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x100 makes the first pass attach the listeners and the retry message and
        // compute every value derived from the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x100 rather than ORing. Every mask tested in executeBindings
                // contains 0x100, so the full pass covers any bits it replaces. The child bindings
                // keep their own flags, so they are invalidated separately.
                mDirtyFlags = 0x100L;
        }
        actionBar.invalidateAll();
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
        // A pending child also counts, so this returns true while any included layout still has
        // work, even when this binding's own flags are clear.
        if (actionBar.hasPendingBindings()) {
            return true;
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
        // Variable id 72 is the view model; any other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModel ViewModel) {
        // Bit 0x80 is in every view-model mask, so replacing the model re-reads all four
        // observables and re-registers their listeners on the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        formLoadingSpinner.setLifecycleOwner(lifecycleOwner);
        formRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1<<n; for example, slot 6 (formIsValid) sets 0x40 and slot 3
        // (buttonText) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActionBar((nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) object, fieldId);
            case 2 :
                return onChangeFormRetry((nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBinding) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFormLoadingSpinner((nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding) object, fieldId);
            case 6 :
                return onChangeViewModelFormIsValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // As in every handler below, only fieldId 0 marks the bit; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormRetry(nz.co.garlerex.android.movie.abc.databinding.ListEmptyRetryBinding FormRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitting(androidx.databinding.ObservableBoolean ViewModelSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormLoadingSpinner(nz.co.garlerex.android.movie.abc.databinding.ListEmptyLoadingGenericBinding FormLoadingSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormIsValid(androidx.databinding.ObservableBoolean ViewModelFormIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGet = null;
        nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModel viewModel = mViewModel;
        boolean viewModelLoadingOrViewModelSubmittingNot = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelFormIsValidTextColor = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingNot = false;
        androidx.databinding.ObservableBoolean viewModelSubmitting = null;
        androidx.databinding.ObservableBoolean viewModelFormIsValid = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        boolean viewModelSubmittingGet = false;
        boolean viewModelFormIsValidGet = false;

        // 0x1d9 joins the loading, buttonText, submitting, formIsValid, view-model and full-rebind
        // bits. Only the included-layout bits (0x2, 0x4 and 0x20) skip the view-model reads
        // entirely.
        if ((dirtyFlags & 0x1d9L) != 0) {


            // 0x191 covers every input to the enabled state (loading, submitting, view model, full
            // rebind), so loading is read even when only submitting changed.
            if ((dirtyFlags & 0x191L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registering slot 0 moves the listener to the current model's observable;
                    // passing null clears the slot.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    // Loading false sets 0x200 in the local copy, and that is what makes the later
                    // block read submitting. With loading true the enabled result is already
                    // false, so no submitting value is needed.
                    if((dirtyFlags & 0x191L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // 0x181 leaves out submitting. A change to submitting alone leaves these
                    // visibility values at their defaults, but it also skips the block that
                    // applies them.
                    if((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.getLoading().get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !viewModel.getLoading().get()
                        viewModelLoadingNot = !viewModelLoadingGet;
                    }
            }
            // Button text is read when its observable (0x8), the model or a full rebind is
            // flagged; a null model or field leaves the text null.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.getButtonText().get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }



            }
            // Submitting is read here when its own bit, the model or a full rebind is flagged, and
            // the value also drives the login spinner block.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitting()
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    updateRegistration(4, viewModelSubmitting);


                    if (viewModelSubmitting != null) {
                        // read viewModel.getSubmitting().get()
                        viewModelSubmittingGet = viewModelSubmitting.get();
                    }
            }
            // Example: formIsValid true selects button_text_light; false or a null model selects
            // button_text_disabled_light. The colour is resolved through actionButton.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFormIsValid()
                        viewModelFormIsValid = viewModel.getFormIsValid();
                    }
                    updateRegistration(6, viewModelFormIsValid);


                    if (viewModelFormIsValid != null) {
                        // read viewModel.getFormIsValid().get()
                        viewModelFormIsValidGet = viewModelFormIsValid.get();
                    }
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelFormIsValidGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read viewModel.getFormIsValid().get() ? @color/button_text_light : @color/button_text_disabled_light
                    viewModelFormIsValidTextColor = ((viewModelFormIsValidGet) ? (getColorFromResource(actionButton, R.color.button_text_light)) : (getColorFromResource(actionButton, R.color.button_text_disabled_light)));



            }
        }
        // submitting is only needed here when the loading flag is false
        if ((dirtyFlags & 0x200L) != 0) {

                // Runs when loading is false. If only loading changed, 0x190 is not set and
                // submitting was not read above, so here it is fetched and registered to complete
                // the enabled result.
                if (viewModel != null) {
                    // read viewModel.getSubmitting()
                    viewModelSubmitting = viewModel.getSubmitting();
                }
                updateRegistration(4, viewModelSubmitting);

            if (viewModelSubmitting != null) {
                // read viewModel.getSubmitting().get()
                viewModelSubmittingGet = viewModelSubmitting.get();
            }
        }
        // Example: loading false and submitting true give !(false || true) = false, so both
        // buttons are disabled. Only loading false with submitting false enables them.
        if ((dirtyFlags & 0x191L) != 0) {
            // read !(viewModel.getLoading().get() || viewModel.getSubmitting().get())
            viewModelLoadingOrViewModelSubmittingNot = !((viewModelLoadingGet) ? (true) : (viewModelSubmittingGet));
        }
        if ((dirtyFlags & 0x191L) != 0) {
            this.actionButton.setEnabled(viewModelLoadingOrViewModelSubmittingNot);
            this.deleteAccountButton.setEnabled(viewModelLoadingOrViewModelSubmittingNot);
        }
        // Listeners, the retry message and the retry callback never depend on the model, so they
        // are applied only on a full rebind. The callbacks read mViewModel at click time, so a new
        // model needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButton.setOnClickListener(mCallback10);
            this.deleteAccountButton.setOnClickListener(mCallback11);
            this.formRetry.setMessage(getRoot().getResources().getString(R.string.loyalty_member_update_form_loading_error));
            this.formRetry.setOnRetry(mCallback12);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.actionButton.setTextColor(viewModelFormIsValidTextColor);
        }
        // The list, both buttons and the shadow all receive !loading. The included spinner's root
        // is VISIBLE while loading and GONE otherwise.
        if ((dirtyFlags & 0x181L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.actionButton, viewModelLoadingNot);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.buttonShadow, viewModelLoadingNot);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.deleteAccountButton, viewModelLoadingNot);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.formElementList, viewModelLoadingNot);
            this.formLoadingSpinner.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The login spinner follows submitting, independently of loading.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loginSpinner, viewModelSubmittingGet);
        }
        // The child bindings run on every pass, after this binding's own views are set.
        executeBindingsOn(actionBar);
        executeBindingsOn(formLoadingSpinner);
        executeBindingsOn(formRetry);
    }

    /**
     * Source 1 submits the form (action button), 2 deletes the account, and 3 reloads the form
     * from the retry panel. The model is copied to a local before the null check; with no model
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deleteAccountForm();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.loadForm();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submitForm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
