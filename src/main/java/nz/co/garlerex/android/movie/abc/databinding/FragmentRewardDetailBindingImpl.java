/*
 * Binds the reward-detail layout to a LoyaltyRewardDetailsViewData, putting its image URL, title,
 * description, helper text and action text into views. The layout has 15 binding slots, and one of
 * them holds an included action bar that has its own binding. The static tables tell mapBindings
 * where each view goes, and the constructor casts those slots into the superclass fields.
 * setViewData only marks a dirty bit and asks for a rebind. executeBindings later takes the dirty
 * bits under the lock, clears them, writes the views and then runs the action bar's bindings.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class FragmentRewardDetailBindingImpl extends FragmentRewardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the total number of slots, so it must match the count passed to mapBindings and be
        // above the highest index used, which is 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root, slot 0, holds one include: the action_bar_standard layout, whose binding is
        // stored in slot 12.
        sIncludes.setIncludes(0,
            new String[] {"action_bar_standard"},
            new int[] {12},
            new int[] {R.layout.action_bar_standard});
        // These views are looked up by id rather than by binding tag: divider goes to slot 13 and
        // tags goes to slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.tags, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout content;

    public FragmentRewardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRewardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, whose changes reach onFieldChange as
        // localFieldId 0. The slot indices below must follow the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.databinding.ActionBarStandardBinding) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]);
        // Registers the included action bar as a child binding, so this binding drives the child's
        // rebinds.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the mapped views removes the markers used during mapping, so these
        // views are not mapped again.
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.content = (android.widget.LinearLayout) bindings[2];
        this.content.setTag(null);
        this.flexibleSpaceImage.setTag(null);
        this.rewardTitle.setTag(null);
        this.rewardPrice.setTag(null);
        this.remaining.setTag(null);
        this.expireDate.setTag(null);
        this.rewardDetail.setTag(null);
        this.helpText.setTag(null);
        this.footer.setTag(null);
        this.navigationButton.setTag(null);
        setRootTag(root);
        // Runs once at construction, so the first pass fills every view even if no view data has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced by the
                // single 0x1 bit. The lock protects the flags from setters running at the same
                // time.
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means that either this binding or the included action bar still has
            // changes it has not applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 70 is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (70 == variableId) {
            setViewData((nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x2 records that the view data changed. The views are only updated when
            // executeBindings runs after requestRebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout observes the same lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x4 and returns true, which requests a rebind. Any other field id
        // is ignored.
        switch (localFieldId) {
            case 0 :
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
            // The flags are copied and cleared together under the lock. A change that arrives
            // while the views are being written sets new bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsViewData viewData = mViewData;
        // The image is loaded only when view data exists. With null data the image view keeps its
        // last image, while the text views below are set to null.
        if (viewData != null) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.flexibleSpaceImage, viewData.getImageUrl(), null, null, 0, null, R.attr.rewardThumbnailImage, null, 0);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardTitle, viewData != null ? viewData.getTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardDetail, viewData != null ? viewData.getDescription() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, viewData != null ? viewData.getHelper() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigationButton, viewData != null ? viewData.getActionText() : null);
        // Runs the action bar's pending bindings right away, after this binding's own views have
        // been written.
        executeBindingsOn(actionBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
