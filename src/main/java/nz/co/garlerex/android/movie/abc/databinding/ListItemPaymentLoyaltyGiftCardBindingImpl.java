/*
 * Binds one loyalty gift card payment row to an ILoyaltyGiftCardPaymentOptionViewModel. It sets
 * the title and detail text, the radio button's checked state and visibility, a 1.0 or 0.5 alpha
 * on the text and icon, the enabled state of the inner ConstraintLayout, and a click handler that
 * calls select() on the view model. setViewModel and the four observable callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the values whose bits are set, and re-registers listeners on the
 * observables it read.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemPaymentLoyaltyGiftCardBindingImpl extends ListItemPaymentLoyaltyGiftCardBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills an array of 8 views; the two guidelines are found by id and placed in
        // slots 6 and 7, which the private constructor hands to the parent alongside slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundConstraintLayout;
    /**
     * One click listener, created with source id 1, routes clicks on boundConstraintLayout to
     * _internalCallbackOnClick; executeBindings attaches it only when bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ListItemPaymentLoyaltyGiftCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the view array: slot 0 is the root FrameLayout, 1 the ConstraintLayout,
        // 2 to 5 the icon, title, available text and radio button, and 6 and 7 the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemPaymentLoyaltyGiftCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, numbered 0 to 3, shared by updateRegistration in
        // executeBindings and the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Once the views are taken from the array their tags are reset to null, and setRootTag
        // then links the root view to this binding.
        this.available.setTag(null);
        this.icon.setTag(null);
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.boundFrameLayout.setTag(null);
        this.boundConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundConstraintLayout.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Marks the whole row dirty, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones value from the field initializer is
                // replaced; 0x20 lies inside every mask executeBindings tests, so this one bit
                // refreshes all views and the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit not yet consumed by executeBindings counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable, id 72, is accepted; any other id changes nothing and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask but not in the 0x20 listener test, so a new view
            // model refreshes all bound values without attaching the click listener again.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear about variable 72 before the rebind is queued.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 optionHasSelection, 1
        // optionIsEnabled, 2 paymentOptionDetail, 3 optionIsSelected; returning true lets the base
        // class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptionHasSelection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOptionIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentOptionDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOptionIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptionHasSelection(androidx.databinding.ObservableBoolean ViewModelOptionHasSelection, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole observable, which is what
        // ObservableBoolean.set reports; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptionIsEnabled(androidx.databinding.ObservableBoolean ViewModelOptionIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentOptionDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelPaymentOptionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptionIsSelected(androidx.databinding.ObservableBoolean ViewModelOptionIsSelected, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelOptionHasSelection = false;
        boolean viewModelOptionIsEnabled = false;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel viewModel = mViewModel;
        float viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05 = 0;
        java.lang.String viewModelPaymentOptionDetail = null;
        androidx.databinding.ObservableBoolean viewModelOptionHasSelectionInt = null;
        androidx.databinding.ObservableBoolean viewModelOptionIsEnabledInt = null;
        boolean viewModelOptionIsSelected = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaymentOptionDetailInt = null;
        androidx.databinding.ObservableBoolean viewModelOptionIsSelectedInt = null;

        // 0x3f covers bits 0 to 5; bits 6 and 7 are only ever set on the local copy below, so on
        // their own they never reach this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    // With a null view model every value keeps its default: null text, false
                    // booleans, and alpha 0.5 from the false branch.
                    if  (viewModel != null)  {
                    viewModelOptionHasSelectionInt = viewModel.getOptionHasSelection();
                }
                // Moves the slot 0 listener to the observable just read, dropping any earlier one;
                // with a null observable the old registration is only removed.
                updateRegistration(0, viewModelOptionHasSelectionInt);

                if  (viewModelOptionHasSelectionInt != null)  {
                    viewModelOptionHasSelection = viewModelOptionHasSelectionInt.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if  (viewModel != null)  {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if  (viewModel != null)  {
                    viewModelOptionIsEnabledInt = viewModel.getOptionIsEnabled();
                }
                updateRegistration(1, viewModelOptionIsEnabledInt);

                if  (viewModelOptionIsEnabledInt != null)  {
                    viewModelOptionIsEnabled = viewModelOptionIsEnabledInt.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelOptionIsEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelOptionIsEnabled ? 1.0f : 0.5f
                    viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05 = ((viewModelOptionIsEnabled) ? (1.0f) : (0.5f));
            }
            // paymentOptionDetail is an ObservableField<String>; its value is shown in the
            // available text view.
            if ((dirtyFlags & 0x34L) != 0) {
                    if  (viewModel != null)  {
                    viewModelPaymentOptionDetailInt = viewModel.getPaymentOptionDetail();
                }
                updateRegistration(2, viewModelPaymentOptionDetailInt);

                if  (viewModelPaymentOptionDetailInt != null)  {
                    viewModelPaymentOptionDetail = viewModelPaymentOptionDetailInt.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if  (viewModel != null)  {
                    viewModelOptionIsSelectedInt = viewModel.getOptionIsSelected();
                }
                updateRegistration(3, viewModelOptionIsSelectedInt);

                if  (viewModelOptionIsSelectedInt != null)  {
                    viewModelOptionIsSelected = viewModelOptionIsSelectedInt.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.available, viewModelPaymentOptionDetail);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // setAlpha needs API 11, so older builds skip the dimming but still get setEnabled;
            // for example optionIsEnabled false gives 0.5, so the available text, icon and title
            // draw at half opacity while the radio button is not dimmed here.
            if (getBuildSdkInt() >= 11) {

                this.available.setAlpha(viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05);
                this.icon.setAlpha(viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05);
                this.title.setAlpha(viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05);
            }
            nz.co.garlerex.android.movie.abc.binding.Bindings.setEnabled(this.boundConstraintLayout, viewModelOptionIsEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback never changes, so it is attached only on a full invalidation.
            this.boundConstraintLayout.setOnClickListener(mCallback);
        }
        // Bit 0x38 joins optionIsSelected (0x8) with the view model and full-refresh bits, so the
        // checked state is rewritten whenever any of them changed.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelOptionIsSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.radioButton, viewModelOptionHasSelection);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing; sourceId is not checked because mCallback,
        // with id 1, is the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.select();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.optionHasSelection
        flag 1 (0x2L): viewModel.optionIsEnabled
        flag 2 (0x4L): viewModel.paymentOptionDetail
        flag 3 (0x8L): viewModel.optionIsSelected
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.optionIsEnabled ? 1.0f : 0.5f (false)
        flag 7 (0x80L): viewModel.optionIsEnabled ? 1.0f : 0.5f (true)
    flag mapping end*/
}
