/*
 * Binds one concession grid cell, built from a ConcessionItemViewData, to its views: image, name,
 * price, loyalty points, a quantity badge, a help icon and the unavailable overlays. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and rewrites only the views whose inputs changed. Bits 0x1–0x8 stand
 * for the four observables that viewData exposes, 0x10 for viewData itself and 0x20 for a full
 * invalidation. Higher bits record which branch a condition took during one pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemViewData;

import unnamed.HashUtils;

public class ConcessionGridItemBindingImpl extends ConcessionGridItemBinding  {

    /**
     * No other layouts are included, and the card view is the only view that has an id but no
     * binding expression; it is mapped to slot 10 so that mapBindings still finds it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view_concession, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated tree into 11 slots, 0 to 10. Slot 0 is the root, slots 1–9
     * are the bound views and slot 10 is the card, and this order must match the casts in the
     * private constructor.
     */
    public ConcessionGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConcessionGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves the observable slots 0–3 that executeBindings
        // registers with updateRegistration and onFieldChange switches on.
        super(bindingComponent, root, 4
            , (CardView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[4]
            );
        // Clearing each tag removes the layout markers by which mapBindings located these views,
        // so the tags are free again.
        this.helpIcon.setTag(null);
        this.imageViewConcession.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewBadge.setTag(null);
        this.textViewConcessionLoyaltyPoints.setTag(null);
        this.textViewConcessionName.setTag(null);
        this.textViewConcessionPrice.setTag(null);
        this.unavailableLabel.setTag(null);
        this.unavailableLabelOverlay.setTag(null);
        this.unavailableOverlay.setTag(null);
        // The view hierarchy must be complete before invalidateAll, because it schedules the first
        // full pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 rather than OR-ing it is enough, because 0x20 is part of every mask
        // executeBindings tests, so every view is rebound.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 70, the same id setViewData notifies, is accepted. Any other id leaves the
     * binding unchanged and returns false so the caller can tell it was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setViewData((ConcessionItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observables inside the new viewData are not watched yet; they are registered in the next
     * executeBindings, which bit 0x10 forces through every group. A null viewData is allowed and
     * leaves every view at its default.
     */
    public void setViewData(@Nullable ConcessionItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 quantity, 1 restricted, 2
        // available, 3 unavailable message. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataSelectedQuantity((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewDataIsConcessionRestricted((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewDataIsConcessionAvailable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewDataConcessionUnavailableMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataSelectedQuantity(ObservableInt ViewDataSelectedQuantity, int fieldId) {
        // Only fieldId 0, which signals that the whole observable changed, marks the bit. The true
        // result tells the framework to schedule a rebind, and any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewDataIsConcessionRestricted(ObservableBoolean ViewDataIsConcessionRestricted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewDataIsConcessionAvailable(ObservableBoolean ViewDataIsConcessionAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewDataConcessionUnavailableMessage(ObservableField<String> ViewDataConcessionUnavailableMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConcessionItemViewData viewData = mViewData;
        // These defaults are what the views get when viewData or one of its observables is null:
        // quantity 0, so the badge is hidden, null texts, and false for every flag, which means
        // unavailable.
        ObservableInt viewDataSelectedQuantity = null;
        int viewDataSelectedQuantityGet = 0;
        boolean viewDataSelectedQuantityInt0 = false;
        String viewDataSelectedQuantityText = null;
        String viewDataDescription = null;
        String viewDataDisplayPrice = null;
        String viewDataImageUrl = null;
        boolean viewDataDisplayPriceInt3Int0Int1 = false;
        ObservableBoolean viewDataIsConcessionRestricted = null;
        boolean viewDataIsConcessionRestrictedGet = false;
        ObservableBoolean viewDataIsConcessionAvailable = null;
        boolean viewDataIsConcessionAvailableGet = false;
        boolean isConcessionAvailableInt2Int0Int1 = false;
        float viewDataIsConcessionAvailableBooleanTrueF10F0FInt1 = 0.0f;
        ObservableField<String> viewDataConcessionUnavailableMessage = null;
        String viewDataConcessionUnavailableMessageGet = null;
        String viewDataDisplayLoyaltyPoints = null;
        boolean viewDataDisplayLoyaltyPointsInt3Int0Int1 = false;
        boolean showLoyaltyPoints = false;
        boolean isConcessionRestrictedViewDataIsConcessionAvailableInt1Int0Int1 = false;

        // 0x3f covers every input bit. Each inner mask adds 0x10 and 0x20 to one observable's bit,
        // because a new viewData or a full invalidation makes every value stale.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewData != null) {
                        // read viewData.selectedQuantity
                        viewDataSelectedQuantity = viewData.getSelectedQuantity();
                    }
                    // This swaps the listener in slot 0 to the current observable, or drops it
                    // when null, so later set calls reach onFieldChange with id 0.
                    updateRegistration(0, viewDataSelectedQuantity);

                    if (viewDataSelectedQuantity != null) {
                        // read viewData.selectedQuantity.get()
                        viewDataSelectedQuantityGet = viewDataSelectedQuantity.get();
                    }

                    // read (viewData.selectedQuantity) > 0
                    viewDataSelectedQuantityInt0 = (viewDataSelectedQuantityGet) > (0);
                    // read ("") + (viewData.selectedQuantity)
                    viewDataSelectedQuantityText = HashUtils.concat("", viewDataSelectedQuantityGet);
            }

            // Description, price and image URL are plain properties with no listener, so they are
            // re-read only when viewData is replaced or everything is invalidated. A null or empty
            // price hides the price view.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewData != null) {
                        // read viewData.description
                        viewDataDescription = viewData.getDescription();
                        // read viewData.displayPrice
                        viewDataDisplayPrice = viewData.getDisplayPrice();
                        // read viewData.imageUrl
                        viewDataImageUrl = viewData.getImageUrl();
                    }

                    // read !Empty(viewData.displayPrice)
                    viewDataDisplayPriceInt3Int0Int1 = !TextUtils.isEmpty(viewDataDisplayPrice);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewData != null) {
                        // read viewData.isConcessionRestricted
                        viewDataIsConcessionRestricted = viewData.isConcessionRestricted();
                    }
                    updateRegistration(1, viewDataIsConcessionRestricted);

                    if (viewDataIsConcessionRestricted != null) {
                        // read viewData.isConcessionRestricted.get()
                        viewDataIsConcessionRestrictedGet = viewDataIsConcessionRestricted.get();
                    }
            }
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewData != null) {
                        // read viewData.isConcessionAvailable
                        viewDataIsConcessionAvailable = viewData.isConcessionAvailable();
                    }
                    updateRegistration(2, viewDataIsConcessionAvailable);

                    if (viewDataIsConcessionAvailable != null) {
                        // read viewData.isConcessionAvailable.get()
                        viewDataIsConcessionAvailableGet = viewDataIsConcessionAvailable.get();
                    }
                // 0x80 or 0x40 records whether the concession was available for the 0x34 outputs.
                // 0x200 or 0x100 records the same for the 0x36 outputs, and 0x100 later triggers
                // the extra read of the restricted flag.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewDataIsConcessionAvailableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewDataIsConcessionAvailableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // For example, available gives the name alpha 1.0 and hides both overlays,
                    // while unavailable gives alpha 0.4 and shows them.
                    if((dirtyFlags & 0x34L) != 0) {
                        isConcessionAvailableInt2Int0Int1 = !viewDataIsConcessionAvailableGet;
                        // read viewData.isConcessionAvailable.get() ? (1.0f) : (0.4f)
                        viewDataIsConcessionAvailableBooleanTrueF10F0FInt1 = ((viewDataIsConcessionAvailableGet) ? (1.0f) : (0.4f));
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewData != null) {
                        // read viewData.concessionUnavailableMessage
                        viewDataConcessionUnavailableMessage = viewData.getConcessionUnavailableMessage();
                    }
                    updateRegistration(3, viewDataConcessionUnavailableMessage);

                    if (viewDataConcessionUnavailableMessage != null) {
                        // read viewData.concessionUnavailableMessage.get()
                        viewDataConcessionUnavailableMessageGet = viewDataConcessionUnavailableMessage.get();
                    }
            }
            // Loyalty points are read under the availability mask because their visibility depends
            // on both values. 0x34 also contains 0x10 and 0x20, so the text is still read whenever
            // the 0x30 block sets it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewData != null) {
                        // read viewData.displayLoyaltyPoints
                        viewDataDisplayLoyaltyPoints = viewData.getDisplayLoyaltyPoints();
                    }

                    // read !Empty(viewData.displayLoyaltyPoints)
                    viewDataDisplayLoyaltyPointsInt3Int0Int1 = !TextUtils.isEmpty(viewDataDisplayLoyaltyPoints);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewDataDisplayLoyaltyPointsInt3Int0Int1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // the restricted state is only needed when the concession is unavailable
        if ((dirtyFlags & 0x100L) != 0) {



                // When only availability changed (0x4), the 0x32 block above is skipped, so the
                // restricted flag is read and registered here; otherwise clickability would use a
                // stale false.
                if (viewData != null) {
                    // read viewData.isConcessionRestricted
                    viewDataIsConcessionRestricted = viewData.isConcessionRestricted();
                }
                updateRegistration(1, viewDataIsConcessionRestricted);

                if (viewDataIsConcessionRestricted != null) {
                    // read viewData.isConcessionRestricted.get()
                    viewDataIsConcessionRestrictedGet = viewDataIsConcessionRestricted.get();
                }
        }

        // showLoyaltyPoints is true only when the points text is non-empty and the item is
        // available. For example, text "50" on an unavailable item stays hidden.
        if (((dirtyFlags & 0x34L) != 0) && (viewDataDisplayLoyaltyPointsInt3Int0Int1)) {
                showLoyaltyPoints = viewDataIsConcessionAvailableGet;
        }

        if ((dirtyFlags & 0x36L) != 0) {
                // The cell is clickable when it is available or restricted. For example,
                // unavailable and restricted gives clickable, while unavailable and unrestricted
                // gives not clickable.
                isConcessionRestrictedViewDataIsConcessionAvailableInt1Int0Int1 = viewDataIsConcessionAvailableGet ? true : viewDataIsConcessionRestrictedGet;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // The help icon depends only on the restricted flag and is shown when that flag is
                // true.
                Bindings.bindVisibility(this.helpIcon, viewDataIsConcessionRestrictedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Every view fed only by plain viewData properties is written under 0x30, so a
                // change to one observable never reloads the image or resets these texts.
                Bindings.loadImage(this.imageViewConcession, viewDataImageUrl, null, null, R.attr.concessionDefaultImage, null, R.attr.concessionDefaultImage, null, 0);
                TextViewBindingAdapter.setText(this.textViewConcessionLoyaltyPoints, viewDataDisplayLoyaltyPoints);
                TextViewBindingAdapter.setText(this.textViewConcessionName, viewDataDescription);
                TextViewBindingAdapter.setText(this.textViewConcessionPrice, viewDataDisplayPrice);
                Bindings.bindVisibility(this.textViewConcessionPrice, viewDataDisplayPriceInt3Int0Int1);
        }
        if ((dirtyFlags & 0x36L) != 0) {
                this.rootLayout.setClickable(isConcessionRestrictedViewDataIsConcessionAvailableInt1Int0Int1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.textViewBadge, viewDataSelectedQuantityText);
                Bindings.bindVisibility(this.textViewBadge, viewDataSelectedQuantityInt0);
        }
        // Availability drives several views: the loyalty points view, the enabled state of the
        // price, both overlays and the alpha of the name.
        if ((dirtyFlags & 0x34L) != 0) {
                Bindings.bindVisibility(this.textViewConcessionLoyaltyPoints, showLoyaltyPoints);
                this.textViewConcessionPrice.setEnabled(viewDataIsConcessionAvailableGet);
                Bindings.bindVisibility(this.unavailableLabelOverlay, isConcessionAvailableInt2Int0Int1);
                Bindings.bindVisibility(this.unavailableOverlay, isConcessionAvailableInt2Int0Int1);
                // setAlpha exists only from API level 11, so the name is dimmed only on builds at
                // that level or newer.
                if (getBuildSdkInt() >= 11) {

                    this.textViewConcessionName.setAlpha(viewDataIsConcessionAvailableBooleanTrueF10F0FInt1);
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // A null observable or a null message sets a null text.
                TextViewBindingAdapter.setText(this.unavailableLabel, viewDataConcessionUnavailableMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
