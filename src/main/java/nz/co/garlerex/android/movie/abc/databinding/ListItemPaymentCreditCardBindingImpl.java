/*
 * Two-way binding for the credit card payment option row. executeBindings reads eight observables
 * from the ICreditCardPaymentOptionViewModel, registers them in slots 0 to 7, and writes their
 * values, plus a few plain getters, into the header views and card form. In the other direction,
 * four inverse listeners and a checkbox listener copy what the user enters in the card view,
 * cardholder field, zip field and save checkbox back into the model. Listeners and click callbacks
 * are installed only on a full pass after invalidateAll. Clicks reach select or scan on whichever
 * model is current at tap time.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemPaymentCreditCardBindingImpl extends ListItemPaymentCreditCardBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container tap, forwarded to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Scan button tap, forwarded with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Runs when the card view reports a change. It reads the card through CardInputViewBindings
     * and writes it into the model's card field; if the model or that field is null, the value is
     * dropped.
     */
    private androidx.databinding.InverseBindingListener cardDetailscardAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            unnamed.CardData value = nz.co.garlerex.android.movie.abc.binding.CardInputViewBindings.getCard(ListItemPaymentCreditCardBindingImpl.this.cardDetails);
            if (ListItemPaymentCreditCardBindingImpl.this.mViewModel != null && ListItemPaymentCreditCardBindingImpl.this.mViewModel.getCard() != null) {
                // Setting the observable notifies slot 6, so a pass follows and pushes the same
                // card back into the view.
                ListItemPaymentCreditCardBindingImpl.this.mViewModel.getCard().set(value);
            }
        }
    };
    /**
     * Same pattern for the brand: it is read from the card view and stored in the model's brand
     * field when both exist.
     */
    private androidx.databinding.InverseBindingListener cardDetailsbrandAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = nz.co.garlerex.android.movie.abc.binding.CardInputViewBindings.getBrand(ListItemPaymentCreditCardBindingImpl.this.cardDetails);
            if (ListItemPaymentCreditCardBindingImpl.this.mViewModel != null && ListItemPaymentCreditCardBindingImpl.this.mViewModel.getBrand() != null) {
                ListItemPaymentCreditCardBindingImpl.this.mViewModel.getBrand().set(value);
            }
        }
    };
    /**
     * Not an inverse listener. The checked state goes straight to setSaveDetails, a plain setter,
     * so no registered observable fires and this change does not schedule a pass.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener saveDetailsChanged = new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            if (ListItemPaymentCreditCardBindingImpl.this.mViewModel != null) {
                ListItemPaymentCreditCardBindingImpl.this.mViewModel.setSaveDetails(isChecked);
            }
        }
    };
    /**
     * Copies the cardholder text into the model on every edit. With no model or no cardholder
     * field, the text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener cardholderInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ListItemPaymentCreditCardBindingImpl.this.cardholderInput);
            if (ListItemPaymentCreditCardBindingImpl.this.mViewModel != null && ListItemPaymentCreditCardBindingImpl.this.mViewModel.getCardHolder() != null) {
                ListItemPaymentCreditCardBindingImpl.this.mViewModel.getCardHolder().set(value);
            }
        }
    };
    /**
     * Same for the zip text, which is stored in the model's zip code field.
     */
    private androidx.databinding.InverseBindingListener zipInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ListItemPaymentCreditCardBindingImpl.this.zipInput);
            if (ListItemPaymentCreditCardBindingImpl.this.mViewModel != null && ListItemPaymentCreditCardBindingImpl.this.mViewModel.getZipCode() != null) {
                ListItemPaymentCreditCardBindingImpl.this.mViewModel.getZipCode().set(value);
            }
        }
    };

    public ListItemPaymentCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemPaymentCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots for the eight observables. The eleven binding slots hold the two
        // containers and the nine named views.
        super(bindingComponent, root, 8
            , (com.stripe.android.view.CardInputView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.radioButton.setTag(null);
        this.cardForm.setTag(null);
        this.cardDetails.setTag(null);
        this.scanButton.setTag(null);
        this.cardholderInput.setTag(null);
        this.zipInput.setTag(null);
        this.saveDetails.setTag(null);
        setRootTag(root);
        // Both callbacks are built before invalidateAll so the first pass can attach them.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets pending bits to 0x1 so the next pass installs every listener and click
                // callback.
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
        // Only id 72 is accepted; any other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports id 72 to property listeners; the views catch up on the scheduled pass.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each of slots 0 to 7 sets the same bit 0x4 and returns true to request a rebind. The
            // pass rereads every value, whichever slot fired.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means changes that arrive during the pass queue
            // a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean hasSelection = null;
        boolean hasSelectionGet = false;
        if (viewModel != null) {
            hasSelection = viewModel.getOptionHasSelection();
        }
        // Each updateRegistration moves its slot to the current model's observable, or drops it
        // for null, so an old model stops triggering passes after setViewModel.
        updateRegistration(0, hasSelection);
        if (hasSelection != null) {
            hasSelectionGet = hasSelection.get();
        }
        androidx.databinding.ObservableBoolean isEnabled = null;
        boolean isEnabledGet = false;
        if (viewModel != null) {
            isEnabled = viewModel.getOptionIsEnabled();
        }
        updateRegistration(1, isEnabled);
        if (isEnabled != null) {
            isEnabledGet = isEnabled.get();
        }
        androidx.databinding.ObservableBoolean isSelected = null;
        boolean isSelectedGet = false;
        if (viewModel != null) {
            isSelected = viewModel.getOptionIsSelected();
        }
        updateRegistration(2, isSelected);
        if (isSelected != null) {
            isSelectedGet = isSelected.get();
        }
        androidx.databinding.ObservableField<java.lang.Integer> imageRes = null;
        java.lang.Integer imageResGet = null;
        if (viewModel != null) {
            imageRes = viewModel.getPaymentOptionImageResId();
        }
        updateRegistration(3, imageRes);
        if (imageRes != null) {
            imageResGet = imageRes.get();
        }
        androidx.databinding.ObservableField<java.lang.String> zip = null;
        java.lang.String zipGet = null;
        if (viewModel != null) {
            zip = viewModel.getZipCode();
        }
        // Slots 4 to 7 cover the form: zip code, cardholder, card and brand, in that order.
        updateRegistration(4, zip);
        if (zip != null) {
            zipGet = zip.get();
        }
        androidx.databinding.ObservableField<java.lang.String> holder = null;
        java.lang.String holderGet = null;
        if (viewModel != null) {
            holder = viewModel.getCardHolder();
        }
        updateRegistration(5, holder);
        if (holder != null) {
            holderGet = holder.get();
        }
        androidx.databinding.ObservableField<unnamed.CardData> card = null;
        unnamed.CardData cardGet = null;
        if (viewModel != null) {
            card = viewModel.getCard();
        }
        updateRegistration(6, card);
        if (card != null) {
            cardGet = card.get();
        }
        androidx.databinding.ObservableField<java.lang.String> brand = null;
        java.lang.String brandGet = null;
        if (viewModel != null) {
            brand = viewModel.getBrand();
        }
        updateRegistration(7, brand);
        if (brand != null) {
            brandGet = brand.get();
        }
        // Disabled options are drawn at half opacity.
        float alpha = isEnabledGet ? 1.0f : 0.5f;
        // Example: a selected but disabled option gets alpha 0.5 here, and isSelectedGet &&
        // isEnabledGet is false below, so its card form is not shown.
        this.icon.setAlpha(alpha);
        this.title.setAlpha(alpha);
        nz.co.garlerex.android.movie.abc.binding.Bindings.setEnabled(this.mboundView1, isEnabledGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.setDrawable(this.icon, androidx.databinding.ViewDataBinding.safeUnbox(imageResGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getTitle() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.radioButton, hasSelectionGet);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, isSelectedGet);
        // The card entry area is shown only for the selected, enabled option.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.cardForm, isSelectedGet && isEnabledGet);
        // On the first pass these values reach the card view before the change listener is
        // installed below, so the initial card and brand are not echoed back into the model.
        nz.co.garlerex.android.movie.abc.binding.CardInputViewBindings.setCard(this.cardDetails, cardGet);
        nz.co.garlerex.android.movie.abc.binding.CardInputViewBindings.setBrand(this.cardDetails, brandGet);
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. Text
        // the user just typed, which comes back from the model on the next pass, therefore does
        // not reset the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardholderInput, holderGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, zipGet);
        // These three read plain getters rather than registered observables, so they refresh only
        // when some other change triggers a pass.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.zipInput, viewModel != null && viewModel.isZipRequired());
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.saveDetails, viewModel != null && viewModel.getSaveDetailsAllowed());
        // On the first pass saveDetailsChanged is not yet attached, so this initial state is not
        // sent to setSaveDetails.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saveDetails, viewModel != null && viewModel.getSaveDetails());
        // Listener setup happens only on a full pass. Passes caused by 0x2 or 0x4 leave the
        // installed listeners in place.
        if ((dirtyFlags & 0x1L) != 0) {
            // Gives both inverse listeners to the card view, so card and brand edits flow back
            // into the model.
            nz.co.garlerex.android.movie.abc.binding.CardInputViewBindings.setCardChangedListener(this.cardDetails, null, this.cardDetailscardAttrChanged, this.cardDetailsbrandAttrChanged);
            // Only the change listener is set here; the inverse argument is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.saveDetails, this.saveDetailsChanged, null);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.scanButton.setOnClickListener(mCallback2);
            // The text watchers are attached after the setText calls above, so the first values
            // written do not fire them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardholderInput, null, null, null, cardholderInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, zipInputandroidTextAttrChanged);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Tapping the option container calls select on the current model; with no model the
            // tap is ignored.
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.select();
                }
                break;
            }
            // The scan button calls scan on the current model; with no model the tap is ignored.
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.scan();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
