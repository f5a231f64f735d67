/*
 * Binds a concession footer view model to a layout that holds a commit button, a progress bar and
 * an included total layout. setVariable or setViewModel stores the model and sets bit 0x40 in
 * mDirtyFlags. onFieldChange sets one bit for each of the model's observable fields, and
 * executeBindings reads these bits, re-registers listeners on the model's current observables and
 * pushes their values into the button and the included binding. The included total binding is
 * invalidated, checked for pending work and executed along with this one, and it gets the same
 * lifecycle owner. Clicks on the commit button come back through _internalCallbackOnClick and call
 * commit on the model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Implementing the click Listener lets the OnClickListener built in the constructor send the
 * commit button's clicks to _internalCallbackOnClick.
 */
public class LayoutConcessionPopupTotalBindingImpl extends LayoutConcessionPopupTotalBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the commit button, 2 the included total layout and
        // 3 the progress bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The total layout is included inside the view in slot 0, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_total"},
            new int[] {2},
            new int[] {R.layout.layout_total});
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar is found by its view id rather than by a binding tag, and it is stored
        // in slot 3.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public LayoutConcessionPopupTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutConcessionPopupTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable field slots are reserved. Their indexes are the localFieldId values that
        // onFieldChange handles and that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[1]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; from here on the views are
        // held in fields.
        this.commitButton.setTag(null);
        // Records this binding as the container of the included total binding, so the child's
        // rebind requests are routed through this binding.
        setContainedBinding(this.layoutTotal);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // The click listener above uses source id 1, which comes back as sourceId in
        // _internalCallbackOnClick. invalidateAll replaces the all-ones starting value of
        // mDirtyFlags with 0x80, so the first pass binds every view, including the one-time click
        // listener and label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing it in is enough, because every update mask in
                // executeBindings includes 0x80 and the next pass therefore refreshes all views.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so its views are rebound along with this
        // layout's views.
        layoutTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs that binding at its end.
        if (layoutTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id leaves the binding unchanged and returns
        // false. For id 72, a value of another type throws ClassCastException at the cast.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-field mask, so a new model, or a null one, refreshes
            // every view the model drives on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is commitAllowed, 1 the included
        // layout, 2 the description, 3 the button label, 4 the total price and 5 the total saving.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommitAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutTotal((nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCommitButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalPrice((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalSaving((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommitAllowed(androidx.databinding.ObservableBoolean ViewModelCommitAllowed, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the view dirty. Any other field
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTotal(nz.co.garlerex.android.movie.abc.databinding.LayoutTotalBinding LayoutTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommitButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCommitButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(androidx.databinding.ObservableField<String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalSaving(androidx.databinding.ObservableField<String> ViewModelTotalSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. Changes that arrive while this pass runs
        // set fresh bits and schedule another pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        float commitButtonMbBindingAdapterSetGoneMarginBottom = 0f;
        java.lang.String viewModelTotalSavingGet = null;
        java.lang.String viewModelTotalPriceGet = null;
        androidx.databinding.ObservableBoolean viewModelCommitAllowed = null;
        nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel viewModel = mViewModel;
        boolean viewModelCommitAllowedGet = false;
        androidx.databinding.ObservableField<String> viewModelCommitButtonLabel = null;
        java.lang.String viewModelCommitButtonLabelGet = null;
        androidx.databinding.ObservableField<String> viewModelTotalSaving = null;
        androidx.databinding.ObservableField<String> viewModelTotalPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        boolean viewModelTotalSavingGetIsEmptyViewModelTotalSavingGetLengthViewModelTotalSavingGetLength = false;

        // 0xfd covers flag bits 0 to 7 except 0x2, the included layout bit.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each mask combines one field's bit with 0x40 and 0x80. For example, 0xc1 = 0x80 |
            // 0x40 | 0x1, so commitAllowed is read again when it changes, when the model is
            // replaced, and on full invalidation.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commitAllowed
                    viewModelCommitAllowed = viewModel.getCommitAllowed();
                }
                // Moves the listener in slot 0 onto the current commitAllowed observable. With a
                // null model the slot is registered against null and the value stays false.
                updateRegistration(0, viewModelCommitAllowed);


                if (viewModelCommitAllowed != null) {
                    // read viewModel.commitAllowed.get()
                    viewModelCommitAllowedGet = viewModelCommitAllowed.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commitButtonLabel
                    viewModelCommitButtonLabel = viewModel.getCommitButtonLabel();
                }
                updateRegistration(3, viewModelCommitButtonLabel);


                if (viewModelCommitButtonLabel != null) {
                    // read viewModel.commitButtonLabel.get()
                    viewModelCommitButtonLabelGet = viewModelCommitButtonLabel.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
                updateRegistration(4, viewModelTotalPrice);


                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.get()
                    viewModelTotalPriceGet = viewModelTotalPrice.get();
                }
            }
            // Example: a non-empty saving such as "2.00" picks default_space_x0_5 for the button's
            // gone margin, while a null or "" saving picks default_space.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalSaving
                    viewModelTotalSaving = viewModel.getTotalSaving();
                }
                updateRegistration(5, viewModelTotalSaving);


                if (viewModelTotalSaving != null) {
                    // read viewModel.totalSaving.get()
                    viewModelTotalSavingGet = viewModelTotalSaving.get();
                }


                // read !TextUtils.isEmpty(viewModel.totalSaving.get())
                viewModelTotalSavingGetIsEmptyViewModelTotalSavingGetLengthViewModelTotalSavingGetLength = !TextUtils.isEmpty(viewModelTotalSavingGet);
                // The 0x100 and 0x200 bits are set only on the local copy, and nothing later in
                // this pass reads them.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelTotalSavingGetIsEmptyViewModelTotalSavingGetLengthViewModelTotalSavingGetLength) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !TextUtils.isEmpty(viewModel.totalSaving.get()) ? @dimen/default_space_x0_5 : @dimen/default_space
                commitButtonMbBindingAdapterSetGoneMarginBottom = viewModelTotalSavingGetIsEmptyViewModelTotalSavingGetLengthViewModelTotalSavingGetLength ? commitButton.getResources().getDimension(R.dimen.default_space_x0_5) : commitButton.getResources().getDimension(R.dimen.default_space);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The button is disabled whenever the model or its commitAllowed observable is null,
            // because the value then stays false.
            this.commitButton.setEnabled(viewModelCommitAllowedGet);
        }
        // This block runs only after invalidateAll, so the click listener and the fixed label
        // string are applied once and not on every model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.commitButton.setOnClickListener(mCallback68);
            this.layoutTotal.setLabel(getRoot().getResources().getString(R.string.menu_basket_total_description));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commitButton, viewModelCommitButtonLabelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The margin is passed in pixels, as getDimension returns it.
            nz.co.garlerex.android.movie.abc.binding.Bindings.setGoneMarginBottom(this.commitButton, commitButtonMbBindingAdapterSetGoneMarginBottom);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The amount and description are only handed to the included binding here. They reach
            // its views when executeBindingsOn runs below.
            this.layoutTotal.setAmount(viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.layoutTotal.setDescription(viewModelDescriptionGet);
        }
        // Runs the included binding last, so the values set above are applied in this same pass.
        executeBindingsOn(layoutTotal);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reading mViewModel once means the null check and the commit call use the same instance
        // even if setViewModel runs in between. sourceId is not checked, and a click with no model
        // set does nothing.
        nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.commit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commitAllowed
        flag 1 (0x2L): layoutTotal
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.commitButtonLabel
        flag 4 (0x10L): viewModel.totalPrice
        flag 5 (0x20L): viewModel.totalSaving
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !TextUtils.isEmpty(viewModel.totalSaving.get()) ? @dimen/default_space_x0_5 : @dimen/default_space == false
        flag 9 (0x200L): !TextUtils.isEmpty(viewModel.totalSaving.get()) ? @dimen/default_space_x0_5 : @dimen/default_space == true
    flag mapping end*/
}
