/*
 * Pushes three text values from a FeedbackPromptViewModel into a prompt layout: the prompt message
 * into a TextView and the two button labels into the negative and positive Buttons, while the
 * ViewFlipper is only exposed and never written. Setting the view model, or a change in any of its
 * three observable string fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and rewrites only the views whose bits are set. The bits are
 * 0x1 for the positive label, 0x2 for the view model, 0x4 for the negative label, 0x8 for the
 * prompt message and 0x10 for a full invalidation.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class FeedbackPromptViewBindingImpl extends FeedbackPromptViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_flipper, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with every bit set, so a binding is pending from construction until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FeedbackPromptViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedbackPromptViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can watch, local field ids 0 to 3,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ViewFlipper) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // Called last, so the first executeBindings writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks used by executeBindings (0x13, 0x16 and 0x1a),
                // so every view is rewritten.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the id this binding uses for the viewModel variable, the same id it passes to
        // notifyPropertyChanged in setViewModel; any other id returns false so the caller knows
        // the variable does not belong here.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel ViewModel) {
        // Registers the view model as local field 1 so its own change notifications reach
        // onChangeViewModel; the three string fields are registered separately while
        // executeBindings reads them.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask, so a new view model refreshes all three views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 positive label, 1 view model, 2
        // negative label, 3 prompt message. Returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPositiveButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelNegativeButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPromptMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPositiveButtonLabel, int fieldId) {
        // Only a whole-value notification, field id 0, marks the label dirty; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel ViewModel, int fieldId) {
        // A field id of 0 from the view model counts as a change to the whole model and sets bit
        // 0x2, which refreshes all three views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegativeButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelNegativeButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromptMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelPromptMessage, int fieldId) {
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
            // The bits are taken and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackPromptViewModel viewModel = mViewModel;
        java.lang.String viewModelNegativeButtonLabelGet = null;
        java.lang.String viewModelPromptMessageGet = null;
        java.lang.String viewModelPositiveButtonLabelGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only the negative label changed, so the flags are 0x4; 0x4 & 0x13 is 0, 0x4
            // & 0x16 is 4 and 0x4 & 0x1a is 0, so only the negative label is read and only
            // negativeButton is rewritten.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read viewModel.positiveButtonLabel
                    androidx.databinding.ObservableField<java.lang.String> viewModelPositiveButtonLabel = (viewModel != null) ? viewModel.positiveButtonLabel : null;
                    // Registering on every read moves the listener to whichever ObservableField
                    // the current view model holds; with a null view model, null is registered and
                    // the text becomes null.
                    updateRegistration(0, viewModelPositiveButtonLabel);
                    viewModelPositiveButtonLabelGet = (viewModelPositiveButtonLabel != null) ? viewModelPositiveButtonLabel.get() : null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel.negativeButtonLabel
                    androidx.databinding.ObservableField<java.lang.String> viewModelNegativeButtonLabel = (viewModel != null) ? viewModel.negativeButtonLabel : null;
                    updateRegistration(2, viewModelNegativeButtonLabel);
                    viewModelNegativeButtonLabelGet = (viewModelNegativeButtonLabel != null) ? viewModelNegativeButtonLabel.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.promptMessage
                    androidx.databinding.ObservableField<java.lang.String> viewModelPromptMessage = (viewModel != null) ? viewModel.promptMessage : null;
                    updateRegistration(3, viewModelPromptMessage);
                    viewModelPromptMessageGet = (viewModelPromptMessage != null) ? viewModelPromptMessage.get() : null;
            }
        }
        // The write steps reuse the read masks, so a view's text is set only in a pass where its
        // value was just read.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPromptMessageGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, viewModelNegativeButtonLabelGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, viewModelPositiveButtonLabelGet);
        }
    }
}
