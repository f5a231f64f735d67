/*
 * Two-way binds an ITextEntryRowViewModel to a single edit field. Text, hint and character limit
 * flow into the view from three observables, and typed text flows back through an
 * InverseBindingListener. executeBindings registers the three observables under local fields 0 to
 * 2, so a change to any of them reaches onFieldChange and schedules another pass. The text watcher
 * is attached only on a pass after invalidateAll. The listener reads mViewModel at each change, so
 * a later setViewModel redirects typed text without reattaching anything.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class TextEntryRowBindingImpl extends TextEntryRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Writes the field's current text into the view model's text observable. That write fires
     * onFieldChange for slot 0, and the rebind sets the same text back.
     * TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which keeps
     * this round trip from repeating. Input is dropped when there is no view model or it returns a
     * null field.
     */
    private androidx.databinding.InverseBindingListener textEntryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TextEntryRowBindingImpl.this.textEntry);
            if (TextEntryRowBindingImpl.this.mViewModel != null && TextEntryRowBindingImpl.this.mViewModel.getTextFieldValue() != null) {
                TextEntryRowBindingImpl.this.mViewModel.getTextFieldValue().set(value);
            }
        }
    };

    public TextEntryRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and the edit field at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextEntryRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local-field slots, one per observable: 0 for the text, 1 for the placeholder and 2
        // for the character limit.
        super(bindingComponent, root, 3
            , (nz.co.garlerex.android.movie.abc.feature.concessions.MultilineDoneButtonEditText) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEntry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 72 is accepted. The value is cast to ITextEntryRowViewModel, so a non-null
        // object of another type throws ClassCastException.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All three observables set the same bit 0x4, because executeBindings re-applies every
        // value on each pass anyway.
        switch (localFieldId) {
            case 0 :
            case 1 :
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> entryText = null;
        java.lang.String entryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> placeholder = null;
        java.lang.String placeholderGet = null;
        androidx.databinding.ObservableInt characterLimit = null;
        int characterLimitGet = 0;
        if (viewModel != null) {
            entryText = viewModel.getTextFieldValue();
            placeholder = viewModel.getPlaceholderText();
            characterLimit = viewModel.getCharacterLimit();
        }
        // Each updateRegistration ties a slot to the observable just read. A null releases that
        // slot and a new instance replaces the old listener, so only the current view model's
        // fields are watched.
        updateRegistration(0, entryText);
        if (entryText != null) {
            entryTextGet = entryText.get();
        }
        updateRegistration(1, placeholder);
        if (placeholder != null) {
            placeholderGet = placeholder.get();
        }
        updateRegistration(2, characterLimit);
        if (characterLimit != null) {
            characterLimitGet = characterLimit.get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEntry, entryTextGet);
        // A null placeholder clears the hint.
        this.textEntry.setHint(placeholderGet);
        // A limit of 0 or below makes no call, so the field keeps any length filter set on an
        // earlier pass. Example: a limit of 40 installs a 40-character cap, and a later 0 leaves
        // that cap in place.
        if (characterLimitGet > 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.textEntry, characterLimitGet);
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the watcher is
        // installed on the first pass and again only after another invalidateAll. Passes caused by
        // setViewModel (0x2) or field changes (0x4) skip this step.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textEntry, null, null, null, textEntryandroidTextAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
