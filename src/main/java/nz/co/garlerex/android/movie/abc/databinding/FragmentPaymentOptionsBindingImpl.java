/*
 * Keeps the payment options screen in step with a PaymentOptionsListViewModel. The constructor
 * maps the inflated tree into an 11-slot array, unpacks it into the typed fields and schedules a
 * first pass. Each pass reads seven observables from the view model, registers each one in its own
 * slot, and then sets visibility, checked state, text and the pay button's enabled state from
 * their current values. The first full pass also attaches the click callbacks and the inverse
 * listener for the terms checkbox. Those route user actions back to the view model, whose changes
 * set dirty flags and trigger the next pass. The included badge binding is invalidated, rebound
 * and given the lifecycle owner together with this one.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentPaymentOptionsBindingImpl extends FragmentPaymentOptionsBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 7 of the 11-slot array receives the badge layout that is included directly under
        // root slot 0, and its binding becomes timerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_badge"},
            new int[] {7},
            new int[] {R.layout.layout_badge});
        // These three views are found by resource id and placed in slots 8 to 10 of the array that
        // the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.partial_payments_list, 9);
        sViewsWithIds.put(R.id.terms_text, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Both callbacks route clicks back into _internalCallbackOnClick, with source ids 1 and 2.
     * They are created once in the constructor and attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Carries checkbox toggles back into the view model's getTermsAndConditionsAccepted(). If the
     * view model or that field is null, the change is dropped, and the next pass sets the box back
     * to false.
     */
    private androidx.databinding.InverseBindingListener termsCheckBoxCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentPaymentOptionsBindingImpl.this.termsCheckBox.isChecked();
            if (FragmentPaymentOptionsBindingImpl.this.mViewModel != null && FragmentPaymentOptionsBindingImpl.this.mViewModel.getTermsAndConditionsAccepted() != null) {
                FragmentPaymentOptionsBindingImpl.this.mViewModel.getTermsAndConditionsAccepted().set(checked);
            }
        }
    };

    public FragmentPaymentOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array that the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 sets how many observable slots exist. executeBindings registers the view model's
        // observables in slots 0 to 6.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[7]);
        // Marks timerBinding as contained, so that rebind requests from the badge are handled
        // through this binding.
        setContainedBinding(this.timerBinding);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.preparingProgress.setTag(null);
        this.paymentContent.setTag(null);
        this.termsCheckBox.setTag(null);
        this.payButton.setTag(null);
        this.payProgress.setTag(null);
        this.pointsAmount.setTag(null);
        // Stores this binding on the root view, so that the static bind methods find the same
        // instance again for this view.
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial flags with 0x1, which the first pass needs in order to
        // attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits. This is harmless, because
                // every pass recomputes every value, and 0x1 alone still triggers listener
                // attachment.
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        timerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge binding counts as pending for this binding as well.
        if (timerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id that this binding accepts, and it is the same id that
        // setViewModel reports. Any other id returns false and changes nothing.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the new model, but executeBindings rereads every field from
            // whichever model is current, whatever bits are set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        timerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered observable sets the same bit 0x4, so any change in preparing,
        // processing, validity, terms, label or points causes one full recompute. Returning true
        // tells the caller that a rebind is needed.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass schedules a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so that a concurrent setViewModel cannot mix values
        // from two models within one pass.
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean preparing = null;
        boolean preparingGet = false;
        if (viewModel != null) {
            preparing = viewModel.getPaymentFormIsPreparing();
        }
        // updateRegistration swaps slot 0 to the current observable and drops the old one. With a
        // null model every slot is unregistered, and every value falls back to false or null.
        updateRegistration(0, preparing);
        if (preparing != null) {
            preparingGet = preparing.get();
        }
        androidx.databinding.ObservableBoolean processing = null;
        boolean processingGet = false;
        if (viewModel != null) {
            processing = viewModel.getPaymentFormIsProcessing();
        }
        updateRegistration(1, processing);
        if (processing != null) {
            processingGet = processing.get();
        }
        androidx.databinding.ObservableBoolean valid = null;
        boolean validGet = false;
        if (viewModel != null) {
            valid = viewModel.getPaymentFormIsValid();
        }
        updateRegistration(2, valid);
        if (valid != null) {
            validGet = valid.get();
        }
        androidx.databinding.ObservableBoolean termsRequired = null;
        boolean termsRequiredGet = false;
        if (viewModel != null) {
            termsRequired = viewModel.getTermsAndConditionsRequired();
        }
        updateRegistration(3, termsRequired);
        if (termsRequired != null) {
            termsRequiredGet = termsRequired.get();
        }
        androidx.databinding.ObservableBoolean termsAccepted = null;
        boolean termsAcceptedGet = false;
        if (viewModel != null) {
            termsAccepted = viewModel.getTermsAndConditionsAccepted();
        }
        updateRegistration(4, termsAccepted);
        if (termsAccepted != null) {
            termsAcceptedGet = termsAccepted.get();
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableField<android.text.SpannableString> payLabel = null;
        android.text.SpannableString payLabelGet = null;
        if (viewModel != null) {
            payLabel = viewModel.getPayButtonLabel();
        }
        updateRegistration(5, payLabel);
        if (payLabel != null) {
            payLabelGet = payLabel.get();
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> points = null;
        java.lang.String pointsGet = null;
        if (viewModel != null) {
            points = viewModel.getPointsAmount();
        }
        updateRegistration(6, points);
        if (points != null) {
            pointsGet = points.get();
        }
        // Preparing shows the spinner and hides the whole payment content. For example, preparing
        // true hides paymentContent whatever the other values are.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.preparingProgress, preparingGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.paymentContent, !preparingGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.termsCheckBox, termsRequiredGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.termsText, termsRequiredGet);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsAcceptedGet);
        // While processing, the label is cleared and payProgress is shown, so the spinner takes
        // the place of the button text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payButton, processingGet ? null : payLabelGet);
        // Enabled only when the form is valid, no payment is processing, and terms are either not
        // required or accepted. For example, valid true, processing false, required true and
        // accepted false gives false. Ticking the box sets accepted through the inverse listener,
        // 0x4 triggers a pass, and the button becomes enabled.
        this.payButton.setEnabled(validGet && !processingGet && (!termsRequiredGet || termsAcceptedGet));
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.payProgress, processingGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsAmount, pointsGet);
        // The points row is hidden when the text is null or empty.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.pointsAmount, !android.text.TextUtils.isEmpty(pointsGet));
        // Listeners are attached only when 0x1 is set by invalidateAll, so ordinary value changes
        // do not reattach them.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.termsCheckBoxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.payButton.setOnClickListener(mCallback1);
            this.termsText.setOnClickListener(mCallback2);
        }
        // Flushes the badge binding after this binding's own values are applied.
        executeBindingsOn(timerBinding);
    }

    /**
     * Dispatches by source id: 1 is the pay button and 2 is the terms text. A click while no view
     * model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.payNow();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.termsClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
