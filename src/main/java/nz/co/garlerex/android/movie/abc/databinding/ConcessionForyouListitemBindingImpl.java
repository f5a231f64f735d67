/*
 * Connects one concession row to a ForYouConcessionItemViewModel and pushes the model's observable
 * values into the row's buttons, labels, image and overlays. Each observable the model exposes has
 * a local field slot and a dirty bit. A change notification sets that bit through onFieldChange,
 * and setViewModel sets a bit that stands for all of them. executeBindings then clears the flags,
 * re-reads only the groups whose bits are set and writes the results to the views. The flags are
 * read and written under the instance lock, and model values reach the views only in
 * executeBindings.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItem;
import nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel;

/**
 * The twelve views found in the layout are split between the eleven passed to the superclass
 * constructor and the root held in mboundView0.
 */
public class ConcessionForyouListitemBindingImpl extends ConcessionForyouListitemBinding  {

    /**
     * Both tables are null because the row has no included layouts and no views that need lookup
     * by id alone, so mapBindings receives null for each.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The row's root takes part in no expression, but its tag is cleared like the other views'
     * tags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills an array of 12 view slots: index 0 is the root and 1 to
     * 11 are the child views handed to the private constructor.
     */
    public ConcessionForyouListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConcessionForyouListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding listens on, matching local field ids 0
        // to 6 in onFieldChange and updateRegistration; the array indices must follow the layout's
        // view order, so bindings[1] is the card and bindings[4] the unavailable-label container.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Tags are cleared after mapping so the views no longer carry binding markers; setRootTag
        // then ties the root back to this instance so a later bind lookup on that view finds it.
        this.ForYouItem.setTag(null);
        this.ForYouItemModifiers.setTag(null);
        this.ForYouItemName.setTag(null);
        this.ForYouMinus.setTag(null);
        this.ForYouPlus.setTag(null);
        this.ForYouQuantity.setTag(null);
        this.ForYouRoundPlus.setTag(null);
        this.imageViewConcession.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soldOutOverlay.setTag(null);
        this.unavailableLabel.setTag(null);
        this.unavailableLabelOverlay.setTag(null);
        setRootTag(root);
        // The all-ones starting value of mDirtyFlags is replaced here, and a first bind is
        // scheduled so a new row shows the model's values once executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 9 (0x200). Every group mask in executeBindings is 0x300 plus one
     * field bit, so the next pass recomputes and re-registers every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, from a change or setViewModel until the
     * executeBindings pass that clears them.
     */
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
        // An unknown id leaves variableSet false so the caller can tell this layout has no such
        // variable; an object of the wrong type for a known id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 58: soldOutMessage, 72: viewModel
        if (58 == variableId) {
            setSoldOutMessage((String) variable);
        }
        else if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSoldOutMessage(@Nullable String SoldOutMessage) {
        this.mSoldOutMessage = SoldOutMessage;
    }
    /**
     * Sets bit 8 (0x100), which every field group mask contains, so the next pass re-reads all
     * seven observables from the new model and moves each listener to them. With a null model
     * every read falls back to its default and the listeners are dropped.
     */
    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The lock keeps this read-modify-write from racing with executeBindings, which swaps the
        // flags to zero under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * The slot an observable was registered under by updateRegistration, not the object itself,
     * decides which dirty bit is set, so slots 0 to 6 must stay in step with the
     * updateRegistration calls below. Returning true tells the base class a rebind is needed, and
     * an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentBothButtonVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentRoundPlusButtonVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStringToDisplayUnderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConcessionUnavailableMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsConcessionAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelConcessionItem((androidx.databinding.ObservableField<nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an observable reports when its whole value changes, sets bit 0. Any
     * other property id returns false, so no rebind follows. The six handlers below follow the
     * same pattern for bits 1 to 6.
     */
    private boolean onChangeViewModelCurrentBothButtonVisibility(androidx.databinding.ObservableBoolean ViewModelCurrentBothButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentRoundPlusButtonVisibility(androidx.databinding.ObservableBoolean ViewModelCurrentRoundPlusButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStringToDisplayUnderName(androidx.databinding.ObservableField<java.lang.String> ViewModelStringToDisplayUnderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConcessionUnavailableMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelConcessionUnavailableMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConcessionAvailable(androidx.databinding.ObservableBoolean ViewModelIsConcessionAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConcessionItem(androidx.databinding.ObservableField<nz.co.garlerex.android.movie.abc.feature.foryouconcessions.ForYouConcessionItem> ViewModelConcessionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, then works only from the copy, so a change
     * that arrives mid-pass sets fresh bits and causes another pass instead of being lost.
     * Example: isConcessionAvailable turns false and onFieldChange(5) sets 0x20. Since 0x20 &
     * 0x37f is nonzero, only the 0x320 group is read, which gives light colours, alpha 0.4 and
     * visible overlays. Only the views in the 0x320 write block are then touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at a default (null, false, 0 or 0.0f), so a null model or null
        // observable still gives the view setters a defined value.
        java.lang.String viewModelStringToDisplayUnderNameGet = null;
        ObservableBoolean viewModelCurrentRoundPlusButtonVisibility = null;
        boolean viewModelCurrentRoundPlusButtonVisibilityGet = false;
        java.lang.String viewModelConcessionUnavailableMessageGet = null;
        ObservableBoolean viewModelCurrentBothButtonVisibility = null;
        java.lang.String viewModelConcessionItemPurchasableItemDescription = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelConcessionItemQuantity = 0;
        int forYouPlusTextColor = 0;
        ForYouConcessionItemViewModel viewModel = mViewModel;
        java.lang.String integerToString = null;
        boolean viewModelIsConcessionAvailableGet = false;
        boolean viewModelCurrentBothButtonVisibilityGet = false;
        ObservableField<java.lang.String> viewModelStringToDisplayUnderName = null;
        ObservableField<java.lang.String> viewModelConcessionUnavailableMessage = null;
        ObservableField<java.lang.String> viewModelImageUrl = null;
        boolean notViewModelIsConcessionAvailableGet = false;
        float viewModelIsConcessionAvailableAlpha = 0.0f;
        int forYouRoundPlusTextColor = 0;
        ObservableField<ForYouConcessionItem> viewModelConcessionItem = null;
        ForYouConcessionItem viewModelConcessionItemGet = null;
        ObservableBoolean viewModelIsConcessionAvailable = null;

        // 0x37f covers field bits 0 to 6 plus bits 8 and 9; when none of them is set, no model
        // value is read.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentBothButtonVisibility
                        viewModelCurrentBothButtonVisibility = viewModel.getCurrentBothButtonVisibility();
                    }
                    // updateRegistration listens on the current observable under slot 0 and
                    // replaces any earlier listener; passing null drops it, which is how a cleared
                    // model stops sending changes.
                    updateRegistration(0, viewModelCurrentBothButtonVisibility);


                    if (viewModelCurrentBothButtonVisibility != null) {
                        // read viewModel.currentBothButtonVisibility.get()
                        viewModelCurrentBothButtonVisibilityGet = viewModelCurrentBothButtonVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentRoundPlusButtonVisibility
                        viewModelCurrentRoundPlusButtonVisibility = viewModel.getCurrentRoundPlusButtonVisibility();
                    }
                    updateRegistration(1, viewModelCurrentRoundPlusButtonVisibility);


                    if (viewModelCurrentRoundPlusButtonVisibility != null) {
                        // read viewModel.currentRoundPlusButtonVisibility.get()
                        viewModelCurrentRoundPlusButtonVisibilityGet = viewModelCurrentRoundPlusButtonVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stringToDisplayUnderName
                        viewModelStringToDisplayUnderName = viewModel.getStringToDisplayUnderName();
                    }
                    updateRegistration(2, viewModelStringToDisplayUnderName);


                    if (viewModelStringToDisplayUnderName != null) {
                        // read viewModel.stringToDisplayUnderName.get()
                        viewModelStringToDisplayUnderNameGet = viewModelStringToDisplayUnderName.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.concessionUnavailableMessage
                        viewModelConcessionUnavailableMessage = viewModel.getConcessionUnavailableMessage();
                    }
                    updateRegistration(3, viewModelConcessionUnavailableMessage);


                    if (viewModelConcessionUnavailableMessage != null) {
                        // read viewModel.concessionUnavailableMessage.get()
                        viewModelConcessionUnavailableMessageGet = viewModelConcessionUnavailableMessage.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateRegistration(4, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // Availability drives several values at once: dark or light text for both plus
            // buttons, its negation for the overlays, and alpha 1.0 or 0.4. With a null model or
            // observable the value stays false, so the row shows as unavailable.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConcessionAvailable
                        viewModelIsConcessionAvailable = viewModel.isConcessionAvailable();
                    }
                    updateRegistration(5, viewModelIsConcessionAvailable);


                    if (viewModelIsConcessionAvailable != null) {
                        // read viewModel.isConcessionAvailable.get()
                        viewModelIsConcessionAvailableGet = viewModelIsConcessionAvailable.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsConcessionAvailableGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isConcessionAvailable.get() ? @color/dark : @color/light
                    forYouPlusTextColor = ((viewModelIsConcessionAvailableGet) ? (getColorFromResource(this.ForYouPlus, R.color.dark)) : (getColorFromResource(this.ForYouPlus, R.color.light)));
                    // read viewModel.isConcessionAvailable.get() ? @color/dark : @color/light
                    forYouRoundPlusTextColor = ((viewModelIsConcessionAvailableGet) ? (getColorFromResource(this.ForYouRoundPlus, R.color.dark)) : (getColorFromResource(this.ForYouRoundPlus, R.color.light)));
                    // read !viewModel.isConcessionAvailable.get()
                    notViewModelIsConcessionAvailableGet = !viewModelIsConcessionAvailableGet;
                    // read viewModel.isConcessionAvailable.get() ? 1.0f : 0.4f
                    viewModelIsConcessionAvailableAlpha = ((viewModelIsConcessionAvailableGet) ? (1.0f) : (0.4f));
            }
            // Name and quantity both come from the single concession item observable, so they
            // always refresh together.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.concessionItem
                        viewModelConcessionItem = viewModel.getConcessionItem();
                    }
                    updateRegistration(6, viewModelConcessionItem);


                    if (viewModelConcessionItem != null) {
                        // read viewModel.concessionItem.get()
                        viewModelConcessionItemGet = viewModelConcessionItem.get();
                    }

                    // The purchasable item stays local to this group because only its description
                    // is used later.
                    PurchasableConcession purchasableItem = null;


                    // When the item is null the quantity stays 0, so the quantity label shows "0"
                    // and the name label receives null text.
                    if ((viewModelConcessionItemGet) != null) {
                        // read viewModel.concessionItem.get().getPurchasableItem()
                        purchasableItem = (viewModelConcessionItemGet).getPurchasableItem();
                        // read viewModel.concessionItem.get().getQuantity()
                        viewModelConcessionItemQuantity = (viewModelConcessionItemGet).getQuantity();
                    }
                    // read integerToString(viewModel.concessionItem.get().getQuantity())
                    integerToString = integerToString(viewModelConcessionItemQuantity);


                    // A null purchasable item leaves the description null as well.
                    if ((purchasableItem) != null) {
                        // read viewModel.concessionItem.get().getPurchasableItem().getDescription()
                        viewModelConcessionItemPurchasableItemDescription = (purchasableItem).getDescription();
                    }
            }
        }

        // Each write block repeats its group's mask, so a view is touched only when its source
        // changed, the model was replaced or everything was invalidated; the minus button, plus
        // button and quantity share one visibility value.
        if ((dirtyFlags & 0x301L) != 0) {

                Bindings.bindVisibility(this.ForYouMinus, (viewModelCurrentBothButtonVisibilityGet));
                Bindings.bindVisibility(this.ForYouPlus, (viewModelCurrentBothButtonVisibilityGet));
                Bindings.bindVisibility(this.ForYouQuantity, (viewModelCurrentBothButtonVisibilityGet));
        }
        if ((dirtyFlags & 0x340L) != 0) {

                TextViewBindingAdapter.setText(this.ForYouItemName, viewModelConcessionItemPurchasableItemDescription);
                TextViewBindingAdapter.setText(this.ForYouQuantity, integerToString);
        }
        // Besides colour and overlays, availability sets the card's clickability and enables or
        // disables both plus buttons.
        if ((dirtyFlags & 0x320L) != 0) {

                this.ForYouItem.setClickable(viewModelIsConcessionAvailableGet);
                this.ForYouPlus.setEnabled(viewModelIsConcessionAvailableGet);
                this.ForYouPlus.setTextColor(forYouPlusTextColor);
                this.ForYouRoundPlus.setEnabled(viewModelIsConcessionAvailableGet);
                this.ForYouRoundPlus.setTextColor(forYouRoundPlusTextColor);
                Bindings.bindVisibility(this.soldOutOverlay, notViewModelIsConcessionAvailableGet);
                Bindings.bindVisibility(this.unavailableLabelOverlay, notViewModelIsConcessionAvailableGet);
            // View.setAlpha exists only from API level 11, so on older builds the two labels keep
            // full opacity.
            if(getBuildSdkInt() >= 11) {

                    this.ForYouItemModifiers.setAlpha(viewModelIsConcessionAvailableAlpha);
                    this.ForYouItemName.setAlpha(viewModelIsConcessionAvailableAlpha);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                TextViewBindingAdapter.setText(this.ForYouItemModifiers, viewModelStringToDisplayUnderNameGet);
        }
        // The round plus button has its own visibility flag, separate from the minus, plus and
        // quantity trio.
        if ((dirtyFlags & 0x302L) != 0) {

                Bindings.bindVisibility(this.ForYouRoundPlus, (viewModelCurrentRoundPlusButtonVisibilityGet));
        }
        // loadImage gets the URL with the default image attribute in two of its parameters and is
        // called even when the URL is null.
        if ((dirtyFlags & 0x310L) != 0) {

                Bindings.loadImage(this.imageViewConcession, viewModelImageUrlGet, null, null, R.attr.concessionDefaultImage, null, R.attr.concessionDefaultImage, null, 0);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                TextViewBindingAdapter.setText(this.unavailableLabel, viewModelConcessionUnavailableMessageGet);
        }
    }

    /**
     * Turns the quantity into label text; a missing item's 0 becomes "0".
     */
    private static java.lang.String integerToString(int value) {
        return  Integer.toString(value);
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentBothButtonVisibility
        flag 1 (0x2L): viewModel.currentRoundPlusButtonVisibility
        flag 2 (0x4L): viewModel.stringToDisplayUnderName
        flag 3 (0x8L): viewModel.concessionUnavailableMessage
        flag 4 (0x10L): viewModel.imageUrl
        flag 5 (0x20L): viewModel.isConcessionAvailable
        flag 6 (0x40L): viewModel.concessionItem
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flags 10-15 (0x400L-0x8000L): viewModel.isConcessionAvailable.get() branches
    flag mapping end*/
}
