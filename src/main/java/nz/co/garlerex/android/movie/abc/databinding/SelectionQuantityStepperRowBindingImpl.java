/*
 * Drives the quantity stepper row. It observes the view model's quantity, maxReached, unavailable
 * and unavailable-message fields, shows the count, enables or disables the two buttons, shows the
 * unavailable label, and passes the view model to the included detail row. setViewModel,
 * invalidateAll and observed field changes only set bits in mDirtyFlags and request a rebind. The
 * view updates happen later in executeBindings, which always reapplies every value. Decrement and
 * increment taps go through two listeners that call _internalCallbackOnClick with source ids 1 and
 * 2, and from there the current view model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class SelectionQuantityStepperRowBindingImpl extends SelectionQuantityStepperRowBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root at 0, the detail row include at 6, and signin at 7.
        // Signin is found by its view id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"detail_row_layout"},
            new int[] {6},
            new int[] {R.layout.detail_row_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signin, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener id 1 belongs to the decrement button and id 2 to the increment button; the id
     * selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SelectionQuantityStepperRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order here must match the super constructor's parameter order: 2 decrement, 6
     * detail, 4 increment, 3 quantity, 7 signin, 1 stepper, 5 unavailable label. Five observable
     * slots are reserved.
     */
    private SelectionQuantityStepperRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[2]
            , (nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]);
        setContainedBinding(this.detailLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepper.setTag(null);
        this.decrementButton.setTag(null);
        this.quantity.setTag(null);
        this.incrementButton.setTag(null);
        this.unavailableLabel.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x1 marks a full rebind, the only state that attaches the button
                // listeners.
                mDirtyFlags = 0x1L;
        }
        detailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is accepted, and it is routed to setViewModel. Other ids return false without
        // touching the binding.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before the dirty bit is set and the rebind requested, so
     * executeBindings reads the new value. notifyPropertyChanged(72) informs any observers of this
     * binding.
     */
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All five local field ids set the same 0x4 bit. Because executeBindings reapplies
        // everything, the bit only has to make mDirtyFlags non-zero.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a change that arrives during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> viewModel = mViewModel;
        androidx.databinding.ObservableInt quantityValue = null;
        int quantityValueGet = 0;
        if (viewModel != null) {
            quantityValue = viewModel.getQuantity();
        }
        // Each updateRegistration call points a slot at the current observable: slot 0 is
        // quantity, 1 is maxReached, 2 is unavailable and 3 is unavailableMessage. A null view
        // model unregisters them all.
        updateRegistration(0, quantityValue);
        if (quantityValue != null) {
            quantityValueGet = quantityValue.get();
        }
        androidx.databinding.ObservableBoolean maxReached = null;
        boolean maxReachedGet = false;
        if (viewModel != null) {
            maxReached = viewModel.getMaxReached();
        }
        updateRegistration(1, maxReached);
        if (maxReached != null) {
            maxReachedGet = maxReached.get();
        }
        androidx.databinding.ObservableBoolean unavailable = null;
        boolean unavailableGet = false;
        if (viewModel != null) {
            unavailable = viewModel.isUnavailable();
        }
        updateRegistration(2, unavailable);
        if (unavailable != null) {
            unavailableGet = unavailable.get();
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> unavailableMessage = null;
        java.lang.String unavailableMessageGet = null;
        if (viewModel != null) {
            unavailableMessage = viewModel.getUnavailableMessage();
        }
        updateRegistration(3, unavailableMessage);
        if (unavailableMessage != null) {
            unavailableMessageGet = unavailableMessage.get();
        }
        this.detailLayout.setViewModel(viewModel);
        // With no view model every value falls back to its default: the quantity shows "0",
        // decrement is disabled, increment is enabled, and the label is hidden with null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, java.lang.String.valueOf(quantityValueGet));
        // Decrement is allowed only above zero: a quantity of 1 enables it and a quantity of 0
        // disables it.
        this.decrementButton.setEnabled(quantityValueGet > 0);
        // Increment needs both flags to be false. For example, maxReached false with unavailable
        // true still disables it.
        this.incrementButton.setEnabled(!maxReachedGet && !unavailableGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unavailableLabel, unavailableMessageGet);
        // The label is shown only while unavailable is true, whether or not a message is present.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.unavailableLabel, unavailableGet);
        // Listeners are attached only on a full rebind. They read mViewModel on each tap, so
        // swapping the view model needs no re-attachment.
        if ((dirtyFlags & 0x1L) != 0) {
            this.decrementButton.setOnClickListener(mCallback1);
            this.incrementButton.setOnClickListener(mCallback2);
        }
        // The include runs its bindings after receiving the view model, so it binds against the
        // one just given to it.
        executeBindingsOn(detailLayout);
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> viewModel = mViewModel;
                // Both branches ignore taps that arrive before a view model is set. Enablement is
                // not checked again here, so the view model's decrement and increment decide what
                // a tap does.
                if (viewModel != null) {
                    viewModel.decrement();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<?> viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.increment();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
