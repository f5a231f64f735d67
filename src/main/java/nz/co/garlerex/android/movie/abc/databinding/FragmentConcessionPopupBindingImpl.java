/*
 * Binds the concession popup layout to an IConcessionDetailViewModel. The view model's header
 * supplies the discount badge text and the header image URL, and its footer model goes to the
 * included total layout. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits and updates only the views whose masks match.
 * The included badge and totalLayout bindings are invalidated, checked, given the lifecycle owner
 * and executed along with this one.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import nz.co.garlerex.android.movie.abc.binding.Bindings;

public class FragmentConcessionPopupBindingImpl extends FragmentConcessionPopupBinding  {

    /**
     * Slot table for mapBindings with 8 entries: the root (slot 0) pulls in the total layout at
     * index 4, and the view at slot 1 pulls in the badge layout at index 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by tag, placed at indices 5 to 7 of the bindings
     * array that the private constructor casts from.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_concession_popup_total"},
            new int[] {4},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.layout_concession_popup_total});
        sIncludes.setIncludes(1, 
            new String[] {"layout_badge"},
            new int[] {3},
            new int[] {nz.co.garlerex.android.movie.abc.R.layout.layout_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.appbar, 5);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.toolbar, 6);
        sViewsWithIds.put(nz.co.garlerex.android.movie.abc.R.id.list, 7);
    }
    @NonNull
    private final CoordinatorLayout boundRoot;

    /**
     * mapBindings walks the inflated tree once and returns the 8-element array the private
     * constructor expects, so these indices must match the casts there.
     */
    public FragmentConcessionPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConcessionPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[5]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[3]
            , (nz.co.garlerex.android.movie.abc.ui.views.RelativeSizeCollapsingToolbarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutConcessionPopupTotalBinding) bindings[4]
            );
        setContainedBinding(this.badge);
        this.collapsingToolbar.setTag(null);
        this.flexibleSpaceImage.setTag(null);
        this.boundRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.boundRoot.setTag(null);
        setContainedBinding(this.totalLayout);
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones initial value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings (0x39,
        // 0x31, 0x38, 0x30), so this bit alone refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        badge.invalidateAll();
        totalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (badge.hasPendingBindings()) {
            return true;
        }
        if (totalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72, the id that setViewModel announces, is accepted. Any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four masks, so a new view model refreshes the badge, the image and
            // the footer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        badge.setLifecycleOwner(lifecycleOwner);
        totalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slots 0 and 3 are the two
        // header fields registered in executeBindings. Unknown slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderModelDiscountBadgeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTotalLayout((nz.co.garlerex.android.movie.abc.databinding.LayoutConcessionPopupTotalBinding) object, fieldId);
            case 2 :
                return onChangeBadge((nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderModelDiscountBadgeText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderModelDiscountBadgeText, int fieldId) {
        // fieldId 0 means the whole observable changed, and only then is the bit set and true
        // returned to request a rebind. The three handlers below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalLayout(nz.co.garlerex.android.movie.abc.databinding.LayoutConcessionPopupTotalBinding TotalLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderModelImageUrl, int fieldId) {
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
        // Copies and clears the flags under the lock the setters use, so a change arriving
        // mid-bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderModelImageUrlGet = null;
        java.lang.String viewModelHeaderModelDiscountBadgeTextGet = null;
        boolean isDiscountBadgeNotEmpty = false;
        nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel viewModel = mViewModel;
        nz.co.garlerex.android.movie.abc.feature.header.IHeaderViewModel viewModelHeaderModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderModelDiscountBadgeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderModelImageUrl = null;
        nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel viewModelFooterModel = null;

        // 0x39 is the union of the badge (0x31), image (0x38) and footer (0x30) masks. For
        // example, a discount-text change sets only 0x1: 0x1 & 0x31 is non-zero, but 0x1 & 0x38
        // and 0x1 & 0x30 are zero, so only the badge is updated.
        if ((dirtyFlags & 0x39L) != 0) {

            if (viewModel != null) {
                // read viewModel.headerModel
                viewModelHeaderModel = viewModel.getHeaderModel();
            }


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelHeaderModel != null) {
                        // read viewModel.headerModel.discountBadgeText
                        viewModelHeaderModelDiscountBadgeText = viewModelHeaderModel.getDiscountBadgeText();
                    }
                    // Re-registers slot 0 on whichever field is current, so the listener moves if
                    // the header model was replaced.
                    updateRegistration(0, viewModelHeaderModelDiscountBadgeText);


                    // A null view model, header model or field leaves the text null.
                    // TextUtils.isEmpty treats null and "" alike, so the badge is hidden in both
                    // cases.
                    if (viewModelHeaderModelDiscountBadgeText != null) {
                        // read viewModel.headerModel.discountBadgeText.get()
                        viewModelHeaderModelDiscountBadgeTextGet = viewModelHeaderModelDiscountBadgeText.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.headerModel.discountBadgeText.get())
                    isDiscountBadgeNotEmpty = !android.text.TextUtils.isEmpty(viewModelHeaderModelDiscountBadgeTextGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelHeaderModel != null) {
                        // read viewModel.headerModel.imageUrl
                        viewModelHeaderModelImageUrl = viewModelHeaderModel.getImageUrl();
                    }
                    // Slot 3 tracks the image URL field the same way, so a new URL sets 0x8 and
                    // reruns only this section and the image load.
                    updateRegistration(3, viewModelHeaderModelImageUrl);


                    if (viewModelHeaderModelImageUrl != null) {
                        // read viewModel.headerModel.imageUrl.get()
                        viewModelHeaderModelImageUrlGet = viewModelHeaderModelImageUrl.get();
                    }
            }
            // The footer model depends only on the view model (bits 0x10 and 0x20), not on any
            // observed field, and a null view model passes a null footer on.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerModel
                        viewModelFooterModel = viewModel.getFooterModel();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Text and visibility are written together, so a cleared discount hides the badge
            // instead of showing it empty.
            this.badge.setText(viewModelHeaderModelDiscountBadgeTextGet);
            this.badge.setVisible(isDiscountBadgeNotEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This runs even with a null URL. It passes the landscape default concession drawable,
            // resolved from the image view's context on every pass, in two argument positions.
            Bindings.loadImage(this.flexibleSpaceImage, viewModelHeaderModelImageUrlGet, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flexibleSpaceImage.getContext(), nz.co.garlerex.android.movie.abc.R.drawable.concession_default_image_landscape), 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flexibleSpaceImage.getContext(), nz.co.garlerex.android.movie.abc.R.drawable.concession_default_image_landscape), 0, null, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.totalLayout.setViewModel(viewModelFooterModel);
        }
        // Included bindings run last, after totalLayout has received its footer model in this same
        // pass.
        executeBindingsOn(badge);
        executeBindingsOn(totalLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerModel.discountBadgeText
        flag 1 (0x2L): totalLayout
        flag 2 (0x4L): badge
        flag 3 (0x8L): viewModel.headerModel.imageUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
