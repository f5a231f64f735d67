/*
 * Fills a loyalty reward card from LoyaltyRewardViewData. The title goes to the title text and to
 * the image's content description, and the image URL is loaded into the reward image. setViewData
 * and invalidateAll set dirty bits under the object lock. executeBindings takes and clears those
 * bits before it writes the views, so a change during a bind schedules another one.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardViewData;

public class ListItemLoyaltyRewardBindingImpl extends ListItemLoyaltyRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chip, the detail text and both guidelines are found by id into slots 3 to 6. Slots 1
        // and 2 (image and title) are found by tag, and slot 0 is the root card.
        sViewsWithIds.put(R.id.chip, 3);
        sViewsWithIds.put(R.id.reward_detail_info, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ListItemLoyaltyRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemLoyaltyRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[3]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views located by tag have their binding tag reset here.
        this.rewardImage.setTag(null);
        this.rewardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so it forces a full
                // bind.
                mDirtyFlags = 0x2L;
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
        // 70 is this binding's id for viewData; any other id is ignored and reported as not set.
        if (70 == variableId) {
            setViewData((LoyaltyRewardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable LoyaltyRewardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingExpressionTitle = null;
        java.lang.String androidxDatabindingExpressionImageRes = null;
        // titleEmpty ends true only for a non-null, empty title. An empty string gives true and
        // hides the title; null gives false and leaves it visible with no text; "Gold pass" gives
        // false.
        boolean titleEmpty = false;
        LoyaltyRewardViewData viewData = mViewData;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewData != null) {
                    // read viewData.title
                    androidxDatabindingExpressionTitle = viewData.getTitle();
                    // read viewData.imageUrl
                    androidxDatabindingExpressionImageRes = viewData.getImageUrl();
                }

                // read viewData.title != null
                titleEmpty = androidxDatabindingExpressionTitle != null;
            // read viewData.title.isEmpty()
            titleEmpty = titleEmpty && androidxDatabindingExpressionTitle.isEmpty();
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= titleEmpty ? 0x8L : 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The title doubles as the image's accessibility text.
                this.rewardImage.setContentDescription(androidxDatabindingExpressionTitle);
            }
            // Only the image URL and the rewardThumbnailImage theme attribute are supplied; every
            // other image argument is null or 0.
            Bindings.loadImage(this.rewardImage, androidxDatabindingExpressionImageRes, null, null, 0, null, R.attr.rewardThumbnailImage, null, 0);
            TextViewBindingAdapter.setText(this.rewardTitle, androidxDatabindingExpressionTitle);
            // Visibility follows titleEmpty directly, so a null title keeps the view VISIBLE.
            this.rewardTitle.setVisibility(titleEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.title.isEmpty() is false
        flag 3 (0x8L): viewData.title.isEmpty() is true
    flag mapping end*/
}
