/*
 * Connects the loyalty member QR code layout to its binding fields and keeps the included standard
 * action bar in step with it. The constructor maps the inflated tree into a 16-slot array and
 * hands those views to the superclass. It then registers the action bar as a contained binding and
 * marks everything dirty. Dirty state lives in mDirtyFlags under this object's lock: invalidateAll
 * and action bar changes set bits, and executeBindings clears them and rebinds the action bar.
 * hasPendingBindings reports either this object's bits or the action bar's pending work.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nz.co.garlerex.android.movie.abc.R;

/**
 * An implementation of {@link FragmentComponentLoyaltyMemberQrCodeBinding}
 * <p>
 * Bindings are generated
 */
public class FragmentComponentLoyaltyMemberQrCodeBindingImpl extends FragmentComponentLoyaltyMemberQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots match the count passed to mapBindings; the include entry says the root at
        // index 0 holds an action_bar_standard include whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"action_bar_standard"}, new int[]{3}, new int[]{R.layout.action_bar_standard});
        // Slots 4 to 15 are views found by ID; slots 1 and 2 are filled from tagged views instead,
        // so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_component_loyalty_points, 4);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_icon, 5);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_points_balance, 6);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_points_details, 7);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_points_balance_extra, 8);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_item_1, 9);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_item_2, 10);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_item_3, 11);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_card_container, 12);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_card, 13);
        sViewsWithIds.put(R.id.fragment_component_loyalty_member_membership_no, 14);
        sViewsWithIds.put(R.id.fragment_homepage_button, 15);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final FragmentLoyaltyMemberInfoLineBinding mboundView11;
    /**
     * Starts with every bit set so nothing reads as clean before the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentComponentLoyaltyMemberQrCodeBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentComponentLoyaltyMemberQrCodeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the action bar, which onFieldChange
        // relies on.
        super(bindingComponent, root, 1
                , (ActionBarStandardBinding) bindings[3]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (Button) bindings[15]
        );
        // Registering the include lets this binding hear its changes and run its bindings from
        // executeBindings.
        this.setContainedBinding(this.actionBar);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The info line binding is created only when slot 2 was found; otherwise the field stays
        // null.
        this.mboundView11 = (bindings[2] != null) ? FragmentLoyaltyMemberInfoLineBinding.bind((View) bindings[2]) : null;
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, while 0x1 is kept for action bar changes; either one
            // makes hasPendingBindings return true.
            mDirtyFlags = 0x2L;
        }
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts, even when this object's own flags
        // are zero.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the action bar, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeActionBar((ActionBarStandardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBar(ActionBarStandardBinding ActionBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; other field ids
            // are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before rebinding, so a change arriving during the
            // rebind sets bits again and stays pending.
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound here; the only work is running the action bar's pending
        // bindings.
        executeBindingsOn(this.actionBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included action bar observing the same lifecycle as this
        // binding.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }
}
