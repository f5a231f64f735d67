/*
 * Binds one pay-with-points concession row. The row is a card whose inner layout shows a checkbox,
 * an image, a name, notes, a regular price and a points price, all read from an item view
 * controller. The item controller's observable item state decides the checked state, the dimming
 * and the background, while its plain getters fill the texts. A second, list-level view controller
 * only receives row clicks. Setters and the observer callback record what changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits, adds bits
 * of its own for the branches it picks, and updates only the views whose masks match.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Implementing the generated click listener's Listener routes the one click callback built in the
 * constructor back to _internalCallbackOnClick.
 */
public class PayWithPointsConcessionItemBindingImpl extends PayWithPointsConcessionItemBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The barrier is found by its id alone and stored at index 9 of the bindings array; the
        // other views fill indices 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_barrier_end, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public PayWithPointsConcessionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of ten views, indexed the way the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayWithPointsConcessionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch: just the item state field,
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.checkbox.setTag(null);
        this.clRoot.setTag(null);
        this.imgConcession.setTag(null);
        this.imgConcessionWrapper.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConcessionName.setTag(null);
        this.tvModifier.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceInPoints.setTag(null);
        setRootTag(root);
        // One listener object with source id 1 serves the row for the binding's whole life; it
        // reads the controllers only when a click arrives.
        mCallback23 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Setting the full-refresh bit makes the first executeBindings run every block, including
        // the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested on the stored
                // bits in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids match the ids the setters pass to notifyPropertyChanged; an unknown id sets
        // nothing and returns false.
        if (68 == variableId) {
            setViewController((nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController) variable);
        }
        else if (33 == variableId) {
            setItemViewController((nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewController(@Nullable nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x2 is not in any mask executeBindings tests, so setting the view controller
            // changes no view; the click handler reads mViewController at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setItemViewController(@Nullable nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemViewController ItemViewController) {
        this.mItemViewController = ItemViewController;
        synchronized(this) {
            // Bit 0x4 reopens both the state block (mask 0xd) and the text block (mask 0xc), so a
            // new item controller refreshes the whole row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item state observable, is ever registered, so any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewControllerItemState((androidx.databinding.ObservableField<nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewControllerItemState(androidx.databinding.ObservableField<nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState> ItemViewControllerItemState, int fieldId) {
        // Only a field id of 0 marks the state dirty; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        androidx.databinding.ObservableField<nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState> ItemViewControllerItemState = null;
        nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemViewController itemViewController = mItemViewController;
        nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl itemViewControllerImageUrl = null;
        String itemViewControllerItemName = null;
        java.lang.String itemViewControllerRegularPrice = null;
        java.lang.String itemViewControllerItemNotes = null;
        boolean itemIsLocked = false;
        nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState ItemViewControllerItemState1 = null;
        boolean itemIsDisabled = false;
        boolean itemIsChecked = false;
        boolean itemIsDimmed = false;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        float itemAlpha = 0f;
        java.lang.String itemViewControllerPointsCost = null;
        boolean itemViewControllerImageUrlJavaLangObjectNull = false;
        boolean itemViewControllerItemNotesJavaLangObjectNull = false;

        // Runs when the item state changed (0x1), the item controller was replaced (0x4) or
        // everything was invalidated (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (itemViewController != null) {
                    // read itemViewController.itemState
                    ItemViewControllerItemState = itemViewController.getItemState();
                }
            // Re-registers local field 0 against the current controller's state field and drops
            // the old one; with a null controller the field is null and no state is observed.
            updateRegistration(0, ItemViewControllerItemState);


                // A null field or a null value leaves the state null, so every state comparison
                // below is false and the row shows enabled and unchecked at full alpha.
                if (ItemViewControllerItemState != null) {
                    // read itemViewController.itemState.get()
                    ItemViewControllerItemState1 = ItemViewControllerItemState.get();
                }


                    // read itemViewController.itemState.get() == DISABLED
                    itemIsDisabled = (ItemViewControllerItemState1) == (nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.DISABLED);
                    // read itemViewController.itemState.get() == SELECTED
                    itemIsSelected = (ItemViewControllerItemState1) == (nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.SELECTED);
                // Bits 0x40/0x80 and 0x400/0x800 record the disabled branch in this local copy
                // only; they steer which expressions are evaluated later.
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemIsDisabled) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Bits 0x10/0x20 record the selected branch. The background chosen next depends
                // only on the disabled test: disabled rows get the disabled background, all others
                // get the selector.
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read itemIsDisabled ? R.drawable.pay_with_points_disabled_item_background : R.drawable.pay_with_points_item_selector
                    backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clRoot.getContext(), (itemIsDisabled) ? (nz.co.garlerex.android.movie.abc.R.drawable.pay_with_points_disabled_item_background) : (nz.co.garlerex.android.movie.abc.R.drawable.pay_with_points_item_selector));
            // The texts and the image URL come from plain getters that are not observed, so they
            // refresh only when the item controller is set again or on invalidateAll, not when the
            // item state changes.
            if((dirtyFlags & 0xcL) != 0) {
                    if (itemViewController != null) {
                        // read itemViewController.imageUrl
                        itemViewControllerImageUrl = itemViewController.getImageUrl();
                        // read itemViewController.itemName
                        itemViewControllerItemName = itemViewController.getItemName();
                        // read itemViewController.regularPrice
                        itemViewControllerRegularPrice = itemViewController.getRegularPrice();
                        // read itemViewController.itemNotes
                        itemViewControllerItemNotes = itemViewController.getItemNotes();
                        // read itemViewController.pointsCost
                        itemViewControllerPointsCost = itemViewController.getPointsCost();
                    }

                        // read itemViewController.imageUrl != null
                        itemViewControllerImageUrlJavaLangObjectNull = (itemViewControllerImageUrl) != (null);


                        // read itemViewController.itemNotes != null
                        itemViewControllerItemNotesJavaLangObjectNull = (itemViewControllerItemNotes) != (null);
            }
        }


        // 0x50 is set when the item is not selected (0x10) or not disabled (0x40), the cases where
        // checked or dimmed depend on LOCKED. For a LOCKED item both bits are set, so itemIsLocked
        // becomes true.
        if (((dirtyFlags & 0x50L) != 0)) {

                    // read itemViewController.itemState.get() == LOCKED
                    itemIsLocked = (ItemViewControllerItemState1) == (nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemState.LOCKED);

        }

        // Worked cases: SELECTED gives checked true, dimmed false and alpha 1.0; DISABLED gives
        // checked false, dimmed true and alpha 0.25; LOCKED gives checked and dimmed both true and
        // alpha 0.25.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read itemIsSelected ? true : itemIsLocked
                    itemIsChecked = (itemIsSelected) ? (true) : (itemIsLocked);
                    // read itemIsDisabled ? true : itemIsLocked
                    itemIsDimmed = (itemIsDisabled) ? (true) : (itemIsLocked);
            if((dirtyFlags & 0xdL) != 0) {
                if(itemIsDimmed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // read itemIsDimmed ? 0.25f : 1.0f
                    itemAlpha = (itemIsDimmed) ? (0.25f) : (1.0f);
        }

            if((dirtyFlags & 0xdL) != 0) {
            // Alpha is set only when the build SDK is 11 or higher; the one value dims the
            // checkbox, the image and all four texts together.
            if (getBuildSdkInt() >= 11) {

                this.checkbox.setAlpha(itemAlpha);
                this.imgConcession.setAlpha(itemAlpha);
                this.tvConcessionName.setAlpha(itemAlpha);
                this.tvModifier.setAlpha(itemAlpha);
                this.tvPrice.setAlpha(itemAlpha);
                this.tvPriceInPoints.setAlpha(itemAlpha);
            }

                    // The checkbox shows as checked for both SELECTED and LOCKED items.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemIsChecked);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clRoot, backgroundDrawable);

                    // The root layout gets the same checked value through the app's selected
                    // adapter, next to the background picked from the disabled test.
                    nz.co.garlerex.android.movie.abc.binding.Bindings.selected(this.clRoot, itemIsChecked);
            }
        if((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on full invalidation; it is the same object
            // throughout, so a controller swap needs no reattach.
            this.clRoot.setOnClickListener(mCallback23);
        }
        if((dirtyFlags & 0xcL) != 0) {

                // The image wrapper and the notes view get true from these checks only when the
                // image URL or the notes are non-null.
                nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.imgConcessionWrapper, itemViewControllerImageUrlJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConcessionName, itemViewControllerItemName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModifier, itemViewControllerItemNotes);
                nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.tvModifier, itemViewControllerItemNotesJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemViewControllerRegularPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceInPoints, itemViewControllerPointsCost);
        }
    }
    // callback impl: itemViewController!=null&&viewController!=null
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The controllers are read from their fields at click time, so the latest values set are
        // used; sourceId is ignored because this layout creates only one callback.
        nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsItemViewController itemViewController = mItemViewController;
        boolean ItemViewControllerJavaLangObjectNull = false;
        nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsViewController viewController = mViewController;
        boolean ViewControllerJavaLangObjectNull = false;



        ViewControllerJavaLangObjectNull = (viewController) != (null);
        ItemViewControllerJavaLangObjectNull = (itemViewController) != (null);


        // A click is dropped unless both controllers are set; the item's id string is what tells
        // the list controller which row was tapped.
        if (ViewControllerJavaLangObjectNull && ItemViewControllerJavaLangObjectNull) {

            viewController.onItemClick(itemViewController.getIdString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
