/*
 * Binds a points payment option view model to a list row made of two nested LinearLayouts, an
 * icon, a title and a radio button, and sends taps on the inner layout back to the view model's
 * select(). Setting the view model, or a change in any of its three ObservableBoolean fields, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and clears the flags
 * under the lock, registers the three observables again and pushes every value to the views. The
 * enabled state drives alpha and the inner layout's enabled flag, and the two selection flags
 * drive the radio button's visibility and checked state.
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
 * Implements the Listener interface so that the shared click listener in mCallback1 can call back
 * into _internalCallbackOnClick with its source id.
 */
public class ListItemPaymentQantasPointsBindingImpl extends ListItemPaymentQantasPointsBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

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
     * One listener instance, made once in the constructor and attached only on a full
     * invalidation; its source id 1 picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemPaymentQantasPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a five-slot array: 0 and 1 are the outer and
        // inner LinearLayout, 2 the icon, 3 the title and 4 the radio button, and the casts in the
        // private constructor depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemPaymentQantasPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registration ids 0, 1 and 2 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.radioButton.setTag(null);
        // Tags the root with this binding so that bind() on the same view can find it again.
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is assigned, because the first pass attaches it; this sets
        // the flags to 0x1 and schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit executeBindings tests, and
                // that bit decides whether the click listener is attached.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the read happens under the same lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted, and its value is cast to the points option view model;
        // any other id returns false so the caller can tell the value was not applied, and a value
        // of the wrong type throws ClassCastException here.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn about the change to id 72 before the rebind is
        // scheduled.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the hasSelection, isEnabled and isSelected observables registered in
        // executeBindings. All three set the same 0x4 bit, and returning true makes the base class
        // schedule a rebind; unknown ids return false and cause no rebind.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that lands while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean hasSelection = null;
        boolean hasSelectionGet = false;
        if (viewModel != null) {
            hasSelection = viewModel.getOptionHasSelection();
        }
        // Registers under id 0 even when hasSelection is null, which drops any listener left on a
        // previous view model's observable.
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
        // A disabled option is drawn at 0.5 alpha and an enabled one at 1.0; with no view model,
        // isEnabledGet stays false, so the row also shows at 0.5.
        float alpha = isEnabledGet ? 1.0f : 0.5f;
        this.icon.setAlpha(alpha);
        this.title.setAlpha(alpha);
        nz.co.garlerex.android.movie.abc.binding.Bindings.setEnabled(this.mboundView1, isEnabledGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getTitle() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.radioButton, hasSelectionGet);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, isSelectedGet);
        // Every other view is set on each pass; only the listener waits for the 0x1 bit, which
        // invalidateAll sets.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads mViewModel at tap time, so a tap made before a view model is set, or after it is
     * cleared to null, does nothing; source ids other than 1 are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.QantasPointsPaymentOptionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.select();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
