/*
 * Keeps a loyalty points payment row in step with an ILoyaltyPaymentOptionViewModel: title and
 * available text, radio button checked state and visibility, half or full alpha on the icon and
 * texts, enabled state of the ConstraintLayout, and a click that calls select(). Changes never
 * touch views directly; setViewModel and the observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then swaps the flags to zero under the lock, re-reads only the
 * parts whose bits are set, re-registers the four observables it read, and writes the views in one
 * pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemPaymentLoyaltyPointsBindingImpl extends ListItemPaymentLoyaltyPointsBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines are located by id into slots 6 and 7 of the 8-slot array that mapBindings
        // returns.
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
     * Created once with source id 1 and set on boundConstraintLayout only when executeBindings
     * sees bit 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ListItemPaymentLoyaltyPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 8 views: FrameLayout at 0, ConstraintLayout at 1, icon, title, available
        // and radio button at 2 to 5, and the two guidelines at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemPaymentLoyaltyPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, 0 to 3, are reserved for the view model's optionHasSelection,
        // optionIsEnabled, paymentOptionDetail and optionIsSelected.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the mapped views are cleared, and setRootTag records this binding on the root
        // view.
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
        // Starts with a full invalidation so the first pass binds everything and attaches
        // mCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value instead of adding to it; every mask in
                // executeBindings contains 0x20, so a full refresh needs only this bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id handled; others return false without effect, and a value that
        // is not an ILoyaltyPaymentOptionViewModel throws ClassCastException at the cast.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 triggers every data section of executeBindings but not the 0x20 listener step,
            // since the listener does not depend on the model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 72 changed, then queues the rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number used in updateRegistration; a true result tells the
        // base class a rebind is needed, and unmatched slots return false.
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
        // Only fieldId 0, the library's whole-object change that ObservableBoolean.set sends,
        // marks the bit; other ids return false.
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
            // Taking the flags and zeroing them in one locked step lets changes made mid-pass set
            // new bits that start a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelOptionHasSelection = false;
        boolean viewModelOptionIsEnabled = false;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel viewModel = mViewModel;
        float viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05 = 0;
        java.lang.String viewModelPaymentOptionDetail = null;
        androidx.databinding.ObservableBoolean viewModelOptionHasSelectionInt = null;
        androidx.databinding.ObservableBoolean viewModelOptionIsEnabledInt = null;
        boolean viewModelOptionIsSelected = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaymentOptionDetailInt = null;
        androidx.databinding.ObservableBoolean viewModelOptionIsSelectedInt = null;

        // Bits 6 and 7 are never in mDirtyFlags itself, so 0x3f, bits 0 to 5, checks every bit
        // that can arrive from outside.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    // If no view model is set, every observable stays null, so the texts get null,
                    // the booleans stay false and the alpha below becomes 0.5.
                    if  (viewModel != null)  {
                    viewModelOptionHasSelectionInt = viewModel.getOptionHasSelection();
                }
                // Listens to the observable just read in place of whatever slot 0 held before; a
                // null argument just unregisters the old one.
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
                // Slot 1 now follows optionIsEnabled, so a later change sets bit 0x2 through
                // onFieldChange.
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
            if ((dirtyFlags & 0x34L) != 0) {
                    if  (viewModel != null)  {
                    viewModelPaymentOptionDetailInt = viewModel.getPaymentOptionDetail();
                }
                // Slot 2 follows paymentOptionDetail, whose String is shown in the available text
                // view.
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
            // setAlpha exists only from API 11, so older builds skip the dimming but still get
            // setEnabled; for example optionIsEnabled true gives 1.0 and the icon, title and
            // available text draw fully opaque.
            if (getBuildSdkInt() >= 11) {

                this.available.setAlpha(viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05);
                this.icon.setAlpha(viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05);
                this.title.setAlpha(viewModelOptionIsEnabledViewAlphaOnBoolean0Float1Float05);
            }
            nz.co.garlerex.android.movie.abc.binding.Bindings.setEnabled(this.boundConstraintLayout, viewModelOptionIsEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback is fixed for the life of the binding, so it is set only on a full
            // invalidation.
            this.boundConstraintLayout.setOnClickListener(mCallback);
        }
        // 0x38 groups optionIsSelected with the view model and full-refresh bits, so a new model
        // or a selection change both rewrite the checked state.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelOptionIsSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // 0x31 groups optionHasSelection with the view model and full-refresh bits.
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
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set is ignored; sourceId needs no check because mCallback
        // is the only source, with id 1.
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
