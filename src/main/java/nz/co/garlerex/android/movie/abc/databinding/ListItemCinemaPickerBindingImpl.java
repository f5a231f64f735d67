/*
 * Keeps a cinema picker row in step with its view model. The title text and the checkbox state
 * come from the model's observable title and checked fields, and a tap on either the row or the
 * checkbox calls the model's onItemClicked. setViewModel, and any change to either observable, set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those bits under
 * the binding's lock and pushes the current values into the views. Click listeners are attached
 * only on a full rebind, which bit 0x1 marks.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemCinemaPickerBindingImpl extends ListItemCinemaPickerBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both listeners call back into this binding; the source id 1 or 2 tells
     * _internalCallbackOnClick whether the row or the checkbox was tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListItemCinemaPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, 1 the checkbox and 2 the
        // title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemCinemaPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the model's title and slot 1 for its
        // checked flag, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkbox.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x1, so the first executeBindings also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x1 rather than adding to them; executeBindings
                // acts on no other bit, so nothing is lost.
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
        // 72 is the only variable id this layout accepts; for any other id nothing is stored and
        // false is returned.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 only marks pending work for hasPendingBindings. executeBindings rebinds
            // every value whatever bits are set, and it leaves the listeners in place.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id 72 that setVariable accepts.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (title) and slot 1 (checked) both set bit 0x4 and return true to report that the
        // change matters; any other slot id returns false.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during the rest
        // of this method sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> titleText = null;
        java.lang.String titleTextGet = null;
        if (viewModel != null) {
            titleText = viewModel.title;
        }
        // Registration runs even when the field is null, so switching to a model with no title, or
        // to no model, stops watching the previous title.
        updateRegistration(0, titleText);
        if (titleText != null) {
            titleTextGet = titleText.get();
        }
        androidx.databinding.ObservableBoolean checked = null;
        boolean checkedGet = false;
        if (viewModel != null) {
            checked = viewModel.checked;
        }
        updateRegistration(1, checked);
        if (checked != null) {
            checkedGet = checked.get();
        }
        // With no model the title text is null and the box is unchecked, because checkedGet starts
        // as false.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, checkedGet);
        // The listeners are set only when 0x1 is pending. They read mViewModel at tap time, so
        // after a later setViewModel they act on the new model without being set again.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.checkbox.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both source ids run the same action; with no model set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.adapters.viewholders.CinemaPickerItemViewHolder.ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
