/*
 * Binds the voucher entry layout to a VoucherInputViewHolder and a TicketListViewModel. It keeps
 * the barcode and PIN text, the PIN layout's visibility, the progress and button states and the
 * add button's alpha in step with the holder's observable fields. Setters and onFieldChange only
 * record changes as bits in mDirtyFlags. A later executeBindings takes a snapshot of those bits,
 * rereads just the affected observables, re-registers on them and pushes the values to the views.
 * Typing in the barcode and PIN fields flows back into the holder through two inverse listeners,
 * and both button clicks route through _internalCallbackOnClick by source id.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherInputViewHolder;

/**
 * Implements the click Listener interface so the two button listeners created in the constructor
 * both call back into _internalCallbackOnClick with their own source id.
 */
public class ViewTicketVoucherEntryBindingImpl extends ViewTicketVoucherEntryBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry ids but no binding expressions to bindings-array slots 7 to 10; slots
     * 0 to 6 hold the root and the views this class writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.redeem_vouchers_title, 7);
        sViewsWithIds.put(R.id.barcode_layout, 8);
        sViewsWithIds.put(R.id.control_layout, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener barcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the barcode field's text changes and copies the new text into
        // viewHolder.barcode so the holder tracks user input; a null holder or null barcode field
        // drops the edit silently.
        @Override
        public void onChange() {
            // Inverse of viewHolder.barcode
            //         is viewHolder.getBarcode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(barcode);
            // localize variables for thread safety
            // viewHolder.barcode
            androidx.databinding.ObservableField<java.lang.String> viewHolderBarcode = null;
            // viewHolder
            VoucherInputViewHolder viewHolder = mViewHolder;
            // viewHolder.barcode != null
            boolean viewHolderBarcodeJavaLangObjectNull = false;
            // viewHolder != null
            boolean viewHolderJavaLangObjectNull = false;



            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {


                viewHolderBarcode = viewHolder.getBarcode();

                viewHolderBarcodeJavaLangObjectNull = (viewHolderBarcode) != (null);
                if (viewHolderBarcodeJavaLangObjectNull) {




                    // Setting the field notifies slot 1 and marks bit 0x2, so the next
                    // executeBindings writes this same text back. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, which stops the round trip
                    // from looping.
                    viewHolderBarcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path for the PIN field into viewHolder.pin, feeding slot 3 and dirty bit
        // 0x8; input is ignored while the holder or its pin field is null.
        @Override
        public void onChange() {
            // Inverse of viewHolder.pin
            //         is viewHolder.getPin().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pin);
            // localize variables for thread safety
            // viewHolder
            VoucherInputViewHolder viewHolder = mViewHolder;
            // viewHolder.pin
            androidx.databinding.ObservableField<java.lang.String> viewHolderPin = null;
            // viewHolder != null
            boolean viewHolderJavaLangObjectNull = false;
            // viewHolder.pin != null
            boolean viewHolderPinJavaLangObjectNull = false;



            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {


                viewHolderPin = viewHolder.getPin();

                viewHolderPinJavaLangObjectNull = (viewHolderPin) != (null);
                if (viewHolderPinJavaLangObjectNull) {




                    viewHolderPin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills an 11-slot array, indices 0 to 10, laid
     * out exactly as the private constructor reads it.
     */
    public ViewTicketVoucherEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewTicketVoucherEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching the local field
        // ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            );
        // Once mapBindings has placed the bound views in the array, their tags are no longer
        // needed and are cleared.
        this.barcode.setTag(null);
        this.incrementButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pin.setTag(null);
        this.pinLayout.setTag(null);
        this.progress.setTag(null);
        this.scanButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the scan button and 2 to the increment button. executeBindings
        // attaches them and _internalCallbackOnClick switches on these ids, so all three places
        // must agree.
        mCallback44 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Starting fully invalidated makes the first executeBindings evaluate every expression and
        // attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x80 instead of OR-ing it is enough, because every mask tested in
        // executeBindings includes 0x80, so all expressions rerun regardless of any other bits.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from the moment a setter or observable marks a bit until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 and 72 are the same ids that setViewHolder and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows this layout has no
        // such variable, and a value of the wrong type fails the cast.
        if (71 == variableId) {
            setViewHolder((VoucherInputViewHolder) variable);
        }
        else if (72 == variableId) {
            setViewModel((TicketListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable VoucherInputViewHolder ViewHolder) {
        // Bit 0x20 is in every per-field mask, so a new holder causes all five of its observables
        // to be reread and re-registered, which also moves listening off the previous holder's
        // fields.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TicketListViewModel ViewModel) {
        // Bit 0x40 lies outside the 0xbf mask in executeBindings, so a new view model updates no
        // views; the model is read only when the scan button is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its slot's dirty
        // bit and returns whether a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderAddButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewHolderBarcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewHolderProgressEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewHolderPin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewHolderPinRequired((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderAddButtonEnabled(androidx.databinding.ObservableBoolean ViewHolderAddButtonEnabled, int fieldId) {
        // ObservableBoolean and ObservableField report a set() with fieldId 0, so only a
        // whole-value change marks bit 0x1; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderBarcode(androidx.databinding.ObservableField<java.lang.String> ViewHolderBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderProgressEnabled(androidx.databinding.ObservableBoolean ViewHolderProgressEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderPin(androidx.databinding.ObservableField<java.lang.String> ViewHolderPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderPinRequired(androidx.databinding.ObservableBoolean ViewHolderPinRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewHolderPinRequiredViewVISIBLEViewGONE = 0;
        // viewHolder.progressEnabled
        androidx.databinding.ObservableBoolean viewHolderProgressEnabled = null;
        // viewHolder.addButtonEnabled
        androidx.databinding.ObservableBoolean viewHolderAddButtonEnabled = null;
        // !viewHolder.progressEnabled
        boolean viewHolderProgressEnabled1 = false;
        // viewHolder
        VoucherInputViewHolder viewHolder = mViewHolder;
        // viewHolder.barcode
        androidx.databinding.ObservableField<java.lang.String> viewHolderBarcode = null;
        // viewHolder.barcode
        java.lang.String viewHolderBarcodeGet = null;
        // viewHolder.progressEnabled ? View.GONE : View.VISIBLE
        int viewHolderProgressEnabledViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewHolderPinRequired = false;
        // viewHolder.progressEnabled
        boolean viewHolderProgressEnabled2 = false;
        int viewHolderProgressEnabledViewVISIBLEViewGONE = 0;
        // viewHolder.pin
        androidx.databinding.ObservableField<java.lang.String> viewHolderPin = null;
        // viewHolder.pin
        java.lang.String viewHolderPinGet = null;
        // viewHolder.addButtonEnabled ? 1.0f : 0.3f
        float viewHolderAddButtonEnabled1Float10Float03 = 0.0f;
        // viewHolder.addButtonEnabled
        boolean viewHolderAddButtonEnabled2 = false;
        // viewHolder != null
        boolean viewHolderPinRequiredJavaLangObjectNull = false;
        // viewHolder.pinRequired
        androidx.databinding.ObservableBoolean viewHolderPinRequired = null;
        // viewHolder.getPinRequired() ? 5 : 2
        int viewHolderGetPinRequired52 = 0;

        // 0xbf covers every bit except 0x40 (viewModel). Each inner mask combines one observable's
        // bit with 0x20 and 0x80. For example, a pin change alone gives 0x8, which only 0xa8
        // matches, so only the pin text is reread and rewritten.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    // read viewHolder.addButtonEnabled
                    viewHolderAddButtonEnabled = null;
                if (viewHolder != null) {
                    // read viewHolder.addButtonEnabled
                    viewHolderAddButtonEnabled = viewHolder.getAddButtonEnabled();
                }
                // Registers this binding on the holder's current addButtonEnabled under slot 0,
                // replacing any earlier registration. A null value just drops it, leaving the flag
                // false and the alpha at 0.3f.
                updateRegistration(0, viewHolderAddButtonEnabled);
                if (viewHolderAddButtonEnabled != null) {
                    // read viewHolder.addButtonEnabled.get()
                    viewHolderAddButtonEnabled2 = viewHolderAddButtonEnabled.get();
                }
            if((dirtyFlags & 0xa1L) != 0) {
                if(viewHolderAddButtonEnabled2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                    // read viewHolder.addButtonEnabled ? 1.0f : 0.3f
                    viewHolderAddButtonEnabled1Float10Float03 = viewHolderAddButtonEnabled2 ? 1.0f : 0.3f;
            }
            // A null holder or null barcode field leaves the text null, and the barcode view is
            // then given null text.
            if ((dirtyFlags & 0xa2L) != 0) {


                    // read viewHolder.barcode
                    viewHolderBarcode = null;
                if (viewHolder != null) {
                    // read viewHolder.barcode
                    viewHolderBarcode = viewHolder.getBarcode();
                }
                updateRegistration(1, viewHolderBarcode);


                if (viewHolderBarcode != null) {
                    // read viewHolder.barcode.get()
                    viewHolderBarcodeGet = viewHolderBarcode.get();
                }
            }
            // One boolean drives three views: when true the progress bar shows, the increment
            // button is gone and the scan button is disabled; when false each is reversed. A null
            // holder or field counts as false.
            if ((dirtyFlags & 0xa4L) != 0) {



                if (viewHolder != null) {
                    // read viewHolder.progressEnabled
                    viewHolderProgressEnabled = viewHolder.getProgressEnabled();
                }
                updateRegistration(2, viewHolderProgressEnabled);
                if (viewHolderProgressEnabled != null) {
                    // read viewHolder.progressEnabled.get()
                    viewHolderProgressEnabled2 = viewHolderProgressEnabled.get();
                }
            if((dirtyFlags & 0xa4L) != 0) {
                if(viewHolderProgressEnabled2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                    // read viewHolder.progressEnabled ? View.VISIBLE : View.GONE
                    viewHolderProgressEnabledViewVISIBLEViewGONE = ((viewHolderProgressEnabled2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewHolder.progressEnabled ? View.GONE : View.VISIBLE
                    viewHolderProgressEnabledViewGONEViewVISIBLE = ((viewHolderProgressEnabled2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read !viewHolderProgressEnabled
                    viewHolderProgressEnabled1 = !viewHolderProgressEnabled2;
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    // read viewHolder.pin
                    viewHolderPin = null;
                if (viewHolder != null) {
                    // read viewHolder.pin
                    viewHolderPin = viewHolder.getPin();
                }
                updateRegistration(3, viewHolderPin);


                if (viewHolderPin != null) {
                    // read viewHolder.pin.get()
                    viewHolderPinGet = viewHolderPin.get();
                }
            }
            // pinRequired sets both the PIN layout's visibility and the barcode field's IME
            // options: true gives VISIBLE and 5, while false or a null holder gives GONE and 2.
            if ((dirtyFlags & 0xb0L) != 0) {


                    // read viewHolder != null
                    viewHolderPinRequiredJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderPinRequiredJavaLangObjectNull) {


                    // read viewHolder.pinRequired
                    viewHolderPinRequired = viewHolder.getPinRequired();
                }
                updateRegistration(4, viewHolderPinRequired);


                if (viewHolderPinRequired != null) {
                    // read viewHolder.pinRequired.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewHolderPinRequired = viewHolderPinRequired.get();
                }
            if((dirtyFlags & 0xb0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewHolderPinRequired) {
                        dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100L;
                }
            }


                    // read viewHolder.pinRequired ? View.VISIBLE : View.GONE
                    viewHolderPinRequiredViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewHolderPinRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewHolder.pinRequired ? 5 : 2
                    viewHolderGetPinRequired52 = ((androidxDatabindingViewDataBindingSafeUnboxViewHolderPinRequired) ? (5) : (2));
            }
            }
        // batch finished
        if ((dirtyFlags & 0xb0L) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) {

                // Both pinRequired results are applied in the same block, so the IME option and
                // the PIN layout's visibility always change together.
                this.barcode.setImeOptions(viewHolderGetPinRequired52);
            }
            // api target 1

            this.pinLayout.setVisibility(viewHolderPinRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcode, viewHolderBarcodeGet);
        }
        // Bit 0x80 comes only from invalidateAll, so the text watchers and click listeners are
        // attached in a full pass rather than on every data change. The watchers are what call the
        // two inverse listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.barcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, barcodeandroidTextAttrChanged);
            // incrementButton gets source id 2, which calls viewHolder.submit, and scanButton gets
            // source id 1, which calls viewModel.scanBarcode.
            this.incrementButton.setOnClickListener(mCallback45);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinandroidTextAttrChanged);
            this.scanButton.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                // Enabled gives full opacity 1.0f and disabled gives 0.3f. View.setAlpha needs API
                // 11, hence the guard. Only the look changes here; no enabled state is set on this
                // button.
                this.incrementButton.setAlpha(viewHolderAddButtonEnabled1Float10Float03);
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            this.incrementButton.setVisibility(viewHolderProgressEnabledViewGONEViewVISIBLE);
            this.progress.setVisibility(viewHolderProgressEnabledViewVISIBLEViewGONE);

                // The scan button receives the inverted flag, so it is off while the progress bar
                // is shown.
                nz.co.garlerex.android.movie.abc.binding.Bindings.setEnabled(this.scanButton, viewHolderProgressEnabled1);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, viewHolderPinGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        VoucherInputViewHolder viewHolder = mViewHolder;
        // viewModel
        TicketListViewModel viewModel = mViewModel;


        // The holder and model captured above are the ones the click is dispatched to, even if a
        // setter runs meanwhile. A null target makes the click a no-op, and any source other than
        // 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {


                    viewHolder.submit();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.scanBarcode();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * This is the scan button's listener for source id 1; mCallback45 is the increment button's,
     * for source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    /* flag mapping
        flag 0 (0x1L): viewHolder.addButtonEnabled
        flag 1 (0x2L): viewHolder.barcode
        flag 2 (0x4L): viewHolder.progressEnabled
        flag 3 (0x8L): viewHolder.pin
        flag 4 (0x10L): viewHolder.pinRequired
        flag 5 (0x20L): viewHolder
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewHolder.pinRequired ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewHolder.pinRequired ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewHolder.progressEnabled ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewHolder.progressEnabled ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewHolder.pinRequired ? 5 : 2
        flag 13 (0x2000L): viewHolder.pinRequired ? 5 : 2
        flag 14 (0x4000L): viewHolder.progressEnabled ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewHolder.progressEnabled ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewHolder.addButtonEnabled ? 1.0f : 0.3f
        flag 17 (0x20000L): viewHolder.addButtonEnabled ? 1.0f : 0.3f
    flag mapping end*/
}
