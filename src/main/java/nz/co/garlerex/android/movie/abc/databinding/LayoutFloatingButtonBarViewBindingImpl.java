/*
 * Implements the floating button bar binding by watching the view model's observable list of
 * ButtonModel. On each rebind it hands the first one to three buttons to the action slots and sets
 * each slot's visibility flag from the button count. Calling setViewModel or changing the list
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then clears the flags,
 * re-registers the list, pushes values into the nested bindings and runs their pending bindings
 * right away. Invalidation, pending checks and the lifecycle owner are all forwarded to the four
 * nested bindings so they stay in step with the bar.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class LayoutFloatingButtonBarViewBindingImpl extends LayoutFloatingButtonBarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five bound entries: index 0 is the root, and indices 1 to 4 are the included
        // layouts in the order singleAction, firstAction, secondAction, thirdAction.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_floating_button_bar_single_action", "layout_floating_button_bar_two_lines_action", "layout_floating_button_bar_two_lines_action", "layout_floating_button_bar_two_lines_action"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_floating_button_bar_single_action, R.layout.layout_floating_button_bar_two_lines_action, R.layout.layout_floating_button_bar_two_lines_action, R.layout.layout_floating_button_bar_two_lines_action});
        // No child views need ids, so only the root and the includes are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFloatingButtonBarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of five entries, laid out as in
        // sIncludes: the root LinearLayout at index 0 and the included bindings at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFloatingButtonBarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to fields as 2 firstAction, 3 secondAction, 1 singleAction and 4
        // thirdAction. This follows the parameter order of the base constructor rather than the
        // include order.
        super(bindingComponent, root, 5
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding) bindings[2]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding) bindings[3]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarSingleActionBinding) bindings[1]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarTwoLinesActionBinding) bindings[4]);
        // Registering each included binding as contained ties its rebind scheduling to this
        // binding.
        setContainedBinding(this.singleAction);
        setContainedBinding(this.firstAction);
        setContainedBinding(this.secondAction);
        setContainedBinding(this.thirdAction);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Forces a first full bind, so the slots reflect the view model, or an empty bar when
        // there is none, on the first scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit rather than adding to them.
                mDirtyFlags = 0x1L;
        }
        // The nested bindings are invalidated too, so a full refresh reaches the views inside each
        // action layout and not just their view models.
        singleAction.invalidateAll();
        firstAction.invalidateAll();
        secondAction.invalidateAll();
        thirdAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding is dirty or any nested binding is; the checks run in
            // slot order and stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleAction.hasPendingBindings()) {
            return true;
        }
        if (firstAction.hasPendingBindings()) {
            return true;
        }
        if (secondAction.hasPendingBindings()) {
            return true;
        }
        if (thirdAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the variable id this binding routes to setViewModel. Any other id returns false,
        // so callers know the value was not applied.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel ViewModel) {
        // The new model's list is not registered here but in executeBindings, so the old list
        // stays observed until the rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the view model property changed, before the
        // rebind happens.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every nested binding as well, so observation inside them follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        singleAction.setLifecycleOwner(lifecycleOwner);
        firstAction.setLifecycleOwner(lifecycleOwner);
        secondAction.setLifecycleOwner(lifecycleOwner);
        thirdAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed slot sets the same dirty bit; slot 0 is the buttons list registered in
        // executeBindings. Returning true makes the base class schedule a rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets them again and causes another pass. The copied value is not consulted
        // afterwards, so every pass rebinds all slots.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel> buttons = null;
        androidx.databinding.ObservableList<nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel> buttonsGet = null;
        if (viewModel != null) {
            // A null view model leaves buttons null, and the steps below treat that as zero
            // buttons.
            buttons = viewModel.getButtons();
        }
        // Switches observation to the current list and drops the listener on any previous one, so
        // adding or removing a ButtonModel reaches onFieldChange slot 0.
        updateRegistration(0, buttons);
        buttonsGet = buttons;
        // Each index is read only when the list is long enough, so a short list yields null rather
        // than an IndexOutOfBoundsException.
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel button0 = buttonsGet != null && buttonsGet.size() > 0 ? buttonsGet.get(0) : null;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel button1 = buttonsGet != null && buttonsGet.size() > 1 ? buttonsGet.get(1) : null;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.ButtonModel button2 = buttonsGet != null && buttonsGet.size() > 2 ? buttonsGet.get(2) : null;
        // One button fills the bar; two or three share it, each with its label under the icon.
        int count = buttonsGet != null ? buttonsGet.size() : 0;
        // With two buttons, count is 2: singleAction gets null with a false visibility flag,
        // firstAction and secondAction get buttons 0 and 1 with true, and thirdAction gets null
        // with false. With one button only singleAction is flagged true, and with zero all four
        // are false. With four or more, only the first three are used.
        this.singleAction.setViewModel(count == 1 ? button0 : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.singleAction.getRoot(), count == 1);
        this.firstAction.setViewModel(count > 1 ? button0 : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.firstAction.getRoot(), count > 1);
        this.secondAction.setViewModel(count > 1 ? button1 : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.secondAction.getRoot(), count > 1);
        this.thirdAction.setViewModel(count > 2 ? button2 : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.thirdAction.getRoot(), count > 2);
        // Runs the nested bindings immediately, so their views update in this same pass instead of
        // waiting for a later one.
        executeBindingsOn(singleAction);
        executeBindingsOn(firstAction);
        executeBindingsOn(secondAction);
        executeBindingsOn(thirdAction);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
