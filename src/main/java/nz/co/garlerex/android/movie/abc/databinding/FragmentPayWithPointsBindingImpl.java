/*
 * Connects a PayWithPointsViewController to the pay-with-points views by writing its
 * availablePoints and remainingPoints observable strings into the balance and spend text views. A
 * change to either observable, a new controller or a full invalidation sets a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits and rewrites only the matching text views. The
 * included badge binding shares invalidation, pending checks, the lifecycle owner and each
 * execution pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentPayWithPointsBindingImpl extends FragmentPayWithPointsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: the root in slot 0 includes layout_badge, and that layout's binding
        // is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_badge"},
            new int[] {3},
            new int[] {R.layout.layout_badge});
        // Views referenced only by id fill slots 4 to 8; slots 1 and 2, tvBalance and tvSpend, are
        // the views written by bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_background, 4);
        sViewsWithIds.put(R.id.tv_balance_label, 5);
        sViewsWithIds.put(R.id.balance_barrier_end, 6);
        sViewsWithIds.put(R.id.tv_spend_label, 7);
        sViewsWithIds.put(R.id.rv_items, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 badge binding, 0x2 availablePoints, 0x4 remainingPoints, 0x8 a new controller,
     * 0x10 full invalidation. The constructor's invalidateAll call replaces the initial all-ones
     * value.
     */
    private long mDirtyFlags = -1L;

    public FragmentPayWithPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPayWithPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching onFieldChange cases 0 to 2; slot 3 of the array is the
        // included badge binding.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.timerBinding);
        this.tvBalance.setTag(null);
        this.tvSpend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is in every mask executeBindings tests, so one pass rewrites both text views; the badge
     * binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        timerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any of this binding's bits are set or the badge binding has bindings left to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 68 is routed to setViewController; any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setViewController((nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, so the next pass rereads both observables from the new controller and
     * re-registers them.
     */
    @Override
    public void setViewController(@Nullable nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the badge binding, slots 1 and 2 the controller's observables; returning true lets
     * the library schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimerBinding((nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) object, fieldId);
            case 1 :
                return onChangeViewControllerAvailablePoints((nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewControllerRemainingPoints((nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, a whole-object change; other field ids return false.
     */
    private boolean onChangeTimerBinding(nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding TimerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewControllerAvailablePoints(nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> ViewControllerAvailablePoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewControllerRemainingPoints(nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> ViewControllerRemainingPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: an availablePoints change sets 0x2; 0x2 & 0x1a is non-zero but 0x2 & 0x1c is zero,
     * so only tvBalance is rewritten. Bits are cleared inside the lock, so changes made during the
     * pass wait for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewController.availablePoints.get()
        java.lang.String viewControllerAvailablePointsGet = null;
        // viewController.remainingPoints.get()
        java.lang.String viewControllerRemainingPointsGet = null;
        // viewController.availablePoints
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> viewControllerAvailablePoints = null;
        // viewController.remainingPoints
        nz.co.garlerex.android.movie.abc.observables.ObservableField<java.lang.String> viewControllerRemainingPoints = null;
        // viewController
        nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController viewController = mViewController;

        // 0x1e leaves out the badge bit 0x1, so a badge-only change skips the controller reads.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewController != null) {
                        // read viewController.availablePoints
                        viewControllerAvailablePoints = viewController.getAvailablePoints();
                    }
                    // Points slot 1 at the current controller's observable; with no controller,
                    // null removes the old registration.
                    updateRegistration(1, viewControllerAvailablePoints);


                    if (viewControllerAvailablePoints != null) {
                        // read viewController.availablePoints.get()
                        viewControllerAvailablePointsGet = viewControllerAvailablePoints.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewController != null) {
                        // read viewController.remainingPoints
                        viewControllerRemainingPoints = viewController.getRemainingPoints();
                    }
                    updateRegistration(2, viewControllerRemainingPoints);


                    if (viewControllerRemainingPoints != null) {
                        // read viewController.remainingPoints.get()
                        viewControllerRemainingPointsGet = viewControllerRemainingPoints.get();
                    }
            }
        }
        // With no controller or observable, null is passed as the text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewControllerAvailablePointsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpend, viewControllerRemainingPointsGet);
        }
        // Runs the badge binding's pending updates within the same pass.
        executeBindingsOn(timerBinding);
    }

}
