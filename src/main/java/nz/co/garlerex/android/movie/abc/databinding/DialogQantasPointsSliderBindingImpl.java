/*
 * Mirrors five observable values of QantasPointsViewModel into the slider dialog's views and sends
 * user actions back to the model. A change to any observed value sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under a lock, re-reads every
 * value from the model and writes all views in one pass. Text typed into etCurrentPoints flows
 * back into the model's currentPoints field, the submit button calls submit, and seek bar moves
 * and releases call setProgressValue and stopSliding. Listeners are attached only on a full
 * invalidation, which the constructor requests once.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class DialogQantasPointsSliderBindingImpl extends DialogQantasPointsSliderBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener, nz.co.garlerex.android.movie.abc.generated.callback.OnProgressChanged.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_background, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click listener for submitButton. It forwards every click to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Progress listener attached to pointsSlider. It forwards every progress change to
     * _internalCallbackOnProgressChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallbackProgress;
    /**
     * Inverse binding for the points text. On each text change it reads the EditText's string and
     * writes it into the model's currentPoints field, so the model follows what the user types. If
     * the model or its field is null, the typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener etCurrentPointsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DialogQantasPointsSliderBindingImpl.this.etCurrentPoints);
            if (DialogQantasPointsSliderBindingImpl.this.mViewModel != null && DialogQantasPointsSliderBindingImpl.this.mViewModel.getCurrentPoints() != null) {
                DialogQantasPointsSliderBindingImpl.this.mViewModel.getCurrentPoints().set(value);
            }
        }
    };

    public DialogQantasPointsSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 views. The private constructor
        // unpacks that array into the typed fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogQantasPointsSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registrations this binding can hold, matching local
        // field ids 0 to 4 in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared once mapBindings has read them. setRootTag then links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        this.etCurrentPoints.setTag(null);
        this.tvCurrentPay.setTag(null);
        this.pointsSlider.setTag(null);
        this.submitButton.setTag(null);
        this.submitProgress.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll, so the first binding pass has non-null
        // listeners to attach.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallbackProgress = new nz.co.garlerex.android.movie.abc.generated.callback.OnProgressChanged(this, 10);
        // Narrows the dirty flags from all ones to 0x1 and schedules the first pass, which is the
        // only pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full refresh. It is the only bit executeBindings tests, and it
                // decides whether the listeners get attached.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the flags, and again
            // after any setViewModel call or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the flag is set, so the pass that follows sees the new model. A
     * null model is allowed: the next pass writes null texts and progress 0, disables the slider
     * and enables the submit button.
     */
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable 72 to property-change listeners registered on this binding, and then
        // asks for a rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the registrations for currentPoints, currentPay, sliderProgress,
        // submitInProgress and sliderEnabled. Each one sets 0x4 and returns true, so the runtime
        // schedules a rebind. An unknown id returns false.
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
        // The flags are copied and zeroed inside the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null, 0 or false and is read only when both the model and its
        // observable exist. With no model, these defaults are what gets bound.
        nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> currentPoints = null;
        java.lang.String currentPointsGet = null;
        if (viewModel != null) {
            currentPoints = viewModel.getCurrentPoints();
        }
        // updateRegistration replaces whatever was observed under local id 0. Passing null stops
        // observing the old field, so a replaced model no longer drives this view.
        updateRegistration(0, currentPoints);
        if (currentPoints != null) {
            currentPointsGet = currentPoints.get();
        }
        androidx.databinding.ObservableField<java.lang.String> currentPay = null;
        java.lang.String currentPayGet = null;
        if (viewModel != null) {
            currentPay = viewModel.getCurrentPay();
        }
        updateRegistration(1, currentPay);
        if (currentPay != null) {
            currentPayGet = currentPay.get();
        }
        androidx.databinding.ObservableInt sliderProgress = null;
        int sliderProgressGet = 0;
        if (viewModel != null) {
            sliderProgress = viewModel.getSliderProgress();
        }
        updateRegistration(2, sliderProgress);
        if (sliderProgress != null) {
            sliderProgressGet = sliderProgress.get();
        }
        androidx.databinding.ObservableBoolean submitInProgress = null;
        boolean submitInProgressGet = false;
        if (viewModel != null) {
            submitInProgress = viewModel.getSubmitInProgress();
        }
        updateRegistration(3, submitInProgress);
        if (submitInProgress != null) {
            submitInProgressGet = submitInProgress.get();
        }
        androidx.databinding.ObservableBoolean sliderEnabled = null;
        boolean sliderEnabledGet = false;
        if (viewModel != null) {
            sliderEnabled = viewModel.getSliderEnabled();
        }
        updateRegistration(4, sliderEnabled);
        if (sliderEnabled != null) {
            sliderEnabledGet = sliderEnabled.get();
        }
        // Every view is rewritten on every pass, whichever flag bit was set. Example:
        // sliderProgress set to 40 sets 0x4 through local id 2, and this pass calls setProgress
        // with 40 and reapplies the other values unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCurrentPoints, currentPointsGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPay, currentPayGet);
        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.pointsSlider, sliderProgressGet);
        this.pointsSlider.setEnabled(sliderEnabledGet);
        // The button is disabled while submitInProgress is true. The same value goes to
        // Bindings.bindVisibility for submitProgress, so the two change together.
        this.submitButton.setEnabled(!submitInProgressGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.submitProgress, submitInProgressGet);
        // Listeners are bound only on a full refresh. Passes triggered by 0x2 or 0x4 leave them as
        // they are.
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the stop-tracking and progress-changed slots get listeners. The start-tracking
            // slot and the inverse listener slot are null, so progress has no two-way binding.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.pointsSlider, null, this.mCallbackStop, mCallbackProgress, null);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            // Only the last argument is set, so the watcher reports text changes to the inverse
            // listener and adds no other callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCurrentPoints, null, null, null, etCurrentPointsandroidTextAttrChanged);
        }
    }

    /**
     * Source id 1 is the submit button, and other ids are ignored. A click when no model is set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    // Sliding stops when the thumb is let go.
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallbackStop = new androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch() {
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            // mViewModel is read at release time, so a model set after binding still receives
            // stopSliding.
            nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.stopSliding();
            }
        }
    };

    /**
     * Every progress change takes this path, whether it comes from the user or from setProgress
     * during a binding pass. The value and the fromUser flag go to setProgressValue, so the model
     * can tell the two cases apart (false for setProgress).
     */
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setProgressValue(callbackArg_1, callbackArg_2);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
