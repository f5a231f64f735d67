/*
 * Concrete binding for the concession delivery-mode options screen. It maps eight tagged views,
 * including three included radio button layouts, and keeps them in step with a
 * ConcessionDeliveryModeContract.ViewModel. Setting the view model, or a change in its observed
 * loading flag or snackbar, marks mDirtyFlags and requests a rebind. executeBindings then sets the
 * loading container and linearLayout2 to opposite states, hands each radio button its own child
 * view model, shows any pending snackbar and finally runs the child bindings. Invalidation,
 * pending checks and the lifecycle owner are forwarded to all three children so they move together
 * with this binding.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentConcessionListOptionsBindingImpl extends FragmentConcessionListOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The view in slot 2 hosts three includes: slots 5 and 6 use
        // radio_button_view and slot 7 uses layout_next_booking_radio_button_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
            new String[] {"radio_button_view", "radio_button_view", "layout_next_booking_radio_button_view"},
            new int[] {5, 6, 7},
            new int[] {R.layout.radio_button_view, R.layout.radio_button_view, R.layout.layout_next_booking_radio_button_view});
        // Null because every mapped view is found through its binding tag and none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout loadingContainer;

    public FragmentConcessionListOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eight-slot array, which the private constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConcessionListOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding may register; onFieldChange handles
        // cases 0 to 4 to match.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutNextBookingRadioButtonViewBinding) bindings[7]
            , (nz.co.garlerex.android.movie.abc.databinding.RadioButtonViewBinding) bindings[6]
            , (nz.co.garlerex.android.movie.abc.databinding.RadioButtonViewBinding) bindings[5]);
        // Makes each included binding a child of this one, so a rebind request from a child is
        // routed through this binding.
        setContainedBinding(this.radioButtonWithoutBooking);
        setContainedBinding(this.radioButtonPickupAtCounter);
        setContainedBinding(this.radioButtonExistingBooking);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.linearLayout2.setTag(null);
        this.listEmptyLoadingGenericProgress.setTag(null);
        this.listEmptyLoadingGenericText.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns this instance
        // instead of mapping again.
        setRootTag(root);
        // Forces a first full pass even though no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bits 0x2 and 0x4 are dropped. That loses nothing,
                // because executeBindings rebinds every view on every pass.
                mDirtyFlags = 0x1L;
        }
        radioButtonWithoutBooking.invalidateAll();
        radioButtonPickupAtCounter.invalidateAll();
        radioButtonExistingBooking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags here, or pending work in any child, means executePendingBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (radioButtonWithoutBooking.hasPendingBindings()) {
            return true;
        }
        if (radioButtonPickupAtCounter.hasPendingBindings()) {
            return true;
        }
        if (radioButtonExistingBooking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id leaves the state untouched and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract.ViewModel ViewModel) {
        // The model is stored before the flag and the rebind request, so the pass that follows
        // reads the new model. notifyPropertyChanged informs listeners on this binding under id
        // 72.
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
        // Gives each child the same owner as the parent.
        radioButtonWithoutBooking.setLifecycleOwner(lifecycleOwner);
        radioButtonPickupAtCounter.setLifecycleOwner(lifecycleOwner);
        radioButtonExistingBooking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All five observable slots set the same 0x4 bit. Returning true makes the base class
        // schedule a rebind; an unknown slot returns false and nothing happens.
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost. The snapshot is not consulted
        // below.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean loading = null;
        boolean loadingGet = false;
        if (viewModel != null) {
            // With a null view model, loading stays null and loadingGet stays false, so the
            // loading container gets false and linearLayout2 gets true.
            loading = viewModel.getLoading();
        }
        // Registering even a null value replaces the listener in slot 0. This stops a replaced
        // view model's old flag from triggering rebinds.
        updateRegistration(0, loading);
        if (loading != null) {
            loadingGet = loading.get();
        }
        nz.co.garlerex.android.movie.abc.binding.snackbar.ObservableBindingSnackbar snackbar = null;
        nz.co.garlerex.android.movie.abc.binding.snackbar.BindingSnackbar snackbarGet = null;
        if (viewModel != null) {
            snackbar = viewModel.getSnackbar();
        }
        // Slot 1 follows the same rule for the snackbar observable.
        updateRegistration(1, snackbar);
        if (snackbar != null) {
            snackbarGet = snackbar.get();
        }
        // One flag drives both views with opposite values. For example, when loading.get() is
        // true, loadingContainer gets true and linearLayout2 gets false.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loadingContainer, loadingGet);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.linearLayout2, !loadingGet);
        // Each child gets its own sub-view model, or null when no parent view model is set; the
        // children bind those values further down.
        this.radioButtonWithoutBooking.setViewModel(viewModel != null ? viewModel.getWithoutBookingViewModel() : null);
        this.radioButtonPickupAtCounter.setViewModel(viewModel != null ? viewModel.getPickupCounterViewModel() : null);
        this.radioButtonExistingBooking.setViewModel(viewModel != null ? viewModel.getExistingBookingViewModel() : null);
        // snackbarGet may be null here, either with no view model or with an empty observable, and
        // it is passed on as is.
        nz.co.garlerex.android.movie.abc.binding.snackbar.BindingSnackbar.showSnackbar(this.linearLayout2, snackbarGet);
        // Child bindings run last, after their view models were set above, so they pick up the new
        // values in this same pass.
        executeBindingsOn(radioButtonWithoutBooking);
        executeBindingsOn(radioButtonPickupAtCounter);
        executeBindingsOn(radioButtonExistingBooking);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
