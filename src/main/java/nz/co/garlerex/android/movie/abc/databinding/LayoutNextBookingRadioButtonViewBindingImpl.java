/*
 * Drives the next-booking radio button row by watching four ObservableBoolean flags on a
 * NextBookingDeliverySelectionItemViewModel. From them it writes the title, description, checked
 * state, enablement and visibility into the row, and it hands the model's booking item view model
 * down to the included bookingItem binding. setViewModel sets dirty bit 0x2 and an observed flag
 * sets 0x4, and the next executeBindings pass re-reads every value either way. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the nested binding so the two stay
 * in step. A click on the root row calls onSelected on the model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class LayoutNextBookingRadioButtonViewBindingImpl extends LayoutNextBookingRadioButtonViewBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The include sits under the root in slot 0, is inflated
        // from list_item_booking_delivery_option, and its binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"list_item_booking_delivery_option"},
            new int[] {4},
            new int[] {R.layout.list_item_booking_delivery_option});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutNextBookingRadioButtonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings creates the nested binding for the include and places it in bindings[4],
        // which the constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNextBookingRadioButtonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the number of observable slots; executeBindings registers slots 0 to 3.
        super(bindingComponent, root, 5
            , (nz.co.garlerex.android.movie.abc.databinding.ListItemBookingDeliveryOptionBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]);
        // Marks bookingItem as contained in this binding, so rebind requests from the nested
        // binding are routed through this one.
        setContainedBinding(this.bookingItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Source id 1 matches the only case in _internalCallbackOnClick.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated as well, so a full refresh also covers the included
        // row.
        bookingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (bookingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel ViewModel) {
        // The model itself is not observed. Only its four ObservableBoolean properties are, and
        // those are registered on every pass in executeBindings.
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
        // The included binding is given the same lifecycle owner as this one.
        bookingItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot sets the same bit 0x4. The slot number does not matter, because
        // executeBindings re-reads every value whatever bits are set.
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
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean selectable = null;
        boolean selectableGet = false;
        if (viewModel != null) {
            selectable = viewModel.isSelectable();
        }
        // Registering again on each pass moves the listener when the model returns a different
        // ObservableBoolean, and null drops it. A missing flag reads as false.
        updateRegistration(0, selectable);
        if (selectable != null) {
            selectableGet = selectable.get();
        }
        androidx.databinding.ObservableBoolean selected = null;
        boolean selectedGet = false;
        if (viewModel != null) {
            selected = viewModel.isSelected();
        }
        updateRegistration(1, selected);
        if (selected != null) {
            selectedGet = selected.get();
        }
        androidx.databinding.ObservableBoolean visible = null;
        boolean visibleGet = false;
        if (viewModel != null) {
            visible = viewModel.getVisible();
        }
        updateRegistration(2, visible);
        if (visible != null) {
            visibleGet = visible.get();
        }
        androidx.databinding.ObservableBoolean descriptionVisible = null;
        boolean descriptionVisibleGet = false;
        if (viewModel != null) {
            descriptionVisible = viewModel.isDescriptionVisible();
        }
        updateRegistration(3, descriptionVisible);
        if (descriptionVisible != null) {
            descriptionVisibleGet = descriptionVisible.get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getMainTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModel != null ? viewModel.getDescription() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.description, descriptionVisibleGet);
        // With a null model, visibleGet is false, so the whole row is hidden; selectableGet is
        // also false, so the row is disabled.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView0, visibleGet);
        this.mboundView0.setEnabled(selectableGet);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, selectedGet);
        // A selected row's title uses the textPrimaryAccentColor attribute, and an unselected row
        // uses the platform textColorPrimary.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindTextColor(this.title, selectedGet ? R.attr.textPrimaryAccentColor : android.R.attr.textColorPrimary);
        // The nested binding gets the booking item view model, or null when there is no model.
        this.bookingItem.setViewModel(viewModel != null ? viewModel.getBookingItemViewModel() : null);
        // The row's click listener is attached only on the pass after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The nested binding's pending work runs within this pass, after its model has been set,
        // so the included row shows the new model straight away.
        executeBindingsOn(bookingItem);
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The model is read when the click happens, and the click is ignored if no model
                // is set.
                nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.NextBookingDeliverySelectionItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSelected();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
