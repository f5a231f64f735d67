/*
 * Keeps the search result row in step with its model by tracking which inputs changed in a bit
 * mask and, on each executeBindings pass, copying only the affected values into the views. Setting
 * the model or listener, or a change from one of the four observables the model exposes
 * (unavailable message, restricted flag, quantity, available flag), sets a bit and requests a
 * rebind. executeBindings snapshots and clears the mask under the object lock, reads the model,
 * re-registers the observables, then writes text, visibility, alpha and click state. Taps on the
 * card come back through _internalCallbackOnClick and go to the listener along with the current
 * model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

import unnamed.HashUtils;

public class ConcessionSearchResultViewBindingImpl extends ConcessionSearchResultViewBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    /**
     * A null value means the row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the guideline is looked up by id, at slot 12; slots 0 to 11 hold the views that
        // carry bound expressions, as the constructor's casts show.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ConcessionSearchResultViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array, one slot per mapped view, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ConcessionSearchResultViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding listens to, matching the cases in
        // onFieldChange. Slot 5, a LinearLayout, has no field in the base class, so it is kept
        // privately as mboundView5.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Each mapped view's tag is reset to null once its slot has been filled.
        this.TEMPABooking.setTag(null);
        this.concessionSearchResultViewImage.setTag(null);
        this.concessionSearchResultViewPrice.setTag(null);
        this.concessionSearchResultViewSubtext.setTag(null);
        this.concessionSearchResultViewTitle.setTag(null);
        this.helpIcon.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewBadge.setTag(null);
        this.textViewConcessionLoyaltyPoints.setTag(null);
        this.unavailableLabel.setTag(null);
        this.unavailableLabelOverlay.setTag(null);
        this.unavailableOverlay.setTag(null);
        // Stores this binding on the root view so that the binding can later be found again from
        // the row's view.
        setRootTag(root);
        // listeners
        mCallback8 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits instead of OR-ing them in, because
                // 0x40 is part of every input mask tested in executeBindings, so nothing is lost.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed. The lock keeps this read consistent
            // with setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, and leaves the binding
        // untouched.
        boolean variableSet = true;
        // 40: model, 37: listener
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultModel) variable);
        }
        else if (37 == variableId) {
            setListener((nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a new model refreshes all views,
            // not just one group.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told about the new model before the rebind that applies it
        // is scheduled.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x20 appears in no mask that executeBindings tests, so a new listener triggers a
            // rebind but rewrites no view; taps read mListener at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 message, 1
        // restricted, 2 quantity, 3 available. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelConcessionUnavailableMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsConcessionRestricted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelObservableQuantity((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelIsConcessionAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelConcessionUnavailableMessage(androidx.databinding.ObservableField<java.lang.String> ModelConcessionUnavailableMessage, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsConcessionRestricted(androidx.databinding.ObservableBoolean ModelIsConcessionRestricted, int fieldId) {
        // Only a whole-value change counts; any other property id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelObservableQuantity(androidx.databinding.ObservableInt ModelObservableQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsConcessionAvailable(androidx.databinding.ObservableBoolean ModelIsConcessionAvailable, int fieldId) {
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
        // Snapshotting and zeroing the flags under the lock means a change that arrives during
        // this pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultModel model = mModel;
        boolean modelIsConcessionRestrictedGetValue = false;
        int modelIsShowLoyaltyPointConcessionLoyaltyPointsAndroidViewViewGONEConcessionLoyaltyPointsAndroidViewViewVISIBLEConcessionLoyaltyPointsAndroidViewViewGONE = 0;
        boolean modelIsConcessionAvailableGetValue = false;
        float modelIsConcessionAvailableConcessionSearchResultViewSubtextAndroidAttrAlphaBooleanTrueConcessionSearchResultViewSubtextAndroidAttrAlphaBooleanFalse = 0f;
        java.lang.String modelLoyaltyPoints = null;
        java.lang.String modelConcessionUnavailableMessageGet = null;
        java.lang.String stringValueOfModelObservableQuantityGet = "";
        int modelIsShowPriceConcessionSearchResultViewPriceAndroidViewViewGONEConcessionSearchResultViewPriceAndroidViewViewVISIBLEConcessionSearchResultViewPriceAndroidViewViewGONE = 0;
        java.lang.String modelImageURL = null;
        int modelObservableQuantityGet = 0;
        boolean modelIsConcessionRestrictedGetValueCallbackHelpIconAddOnClickListenerCallback8 = false;
        java.lang.String modelMainText = null;
        androidx.databinding.ObservableBoolean modelIsConcessionRestricted = null;
        androidx.databinding.ObservableBoolean modelIsConcessionAvailable = null;
        boolean modelIsConcessionRestrictedGetValueMtextViewBadgeAndroidViewViewGONEMtextViewBadgeAndroidViewViewVISIBLEMtextViewBadgeAndroidViewViewGONE = false;
        boolean modelIsShowLoyaltyPoint = false;
        java.lang.String modelSubText = null;
        androidx.databinding.ObservableInt modelObservableQuantity = null;
        androidx.databinding.ObservableField<java.lang.String> modelConcessionUnavailableMessage = null;
        boolean modelIsShowPrice = false;
        java.lang.CharSequence modelPrice = null;
        boolean modelIsConcessionAvailableUnavailableOverlayAndroidViewViewGONEUnavailableOverlayAndroidViewViewVISIBLEUnavailableOverlayAndroidViewViewGONE = false;

        // 0x5f covers every input bit except the listener's 0x20, and each nested block below
        // re-tests its own subset.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x50 is model or full rebind. The plain getters are not observable, so they are read
            // again only when the model object itself is replaced.
            if ((dirtyFlags & 0x50L) != 0) {
                    if (model != null) {
                        // read model.mainText
                        modelMainText = model.getMainText();
                        // read model.subText
                        modelSubText = model.getSubText();
                        // read model.loyaltyPoints
                        modelLoyaltyPoints = model.getLoyaltyPoints();
                        // read model.imageURL
                        modelImageURL = model.getImageURL();
                        // read model.isShowPrice
                        modelIsShowPrice = model.isShowPrice();
                        // read model.isShowLoyaltyPoint
                        modelIsShowLoyaltyPoint = model.isShowLoyaltyPoint();
                        // read model.price
                        modelPrice = model.getPrice();
                    }
                // Bits 0x200 to 0x4000 exist only in this local copy and record which side of each
                // condition was taken. Later blocks test them, for example 0x80 for an unavailable
                // item.
                if((dirtyFlags & 0x50L) != 0) {
                    if(modelIsShowPrice) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(modelIsShowLoyaltyPoint) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.isShowPrice ? View.VISIBLE : View.GONE
                    modelIsShowPriceConcessionSearchResultViewPriceAndroidViewViewGONEConcessionSearchResultViewPriceAndroidViewViewVISIBLEConcessionSearchResultViewPriceAndroidViewViewGONE = ((modelIsShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.isShowLoyaltyPoint ? View.VISIBLE : View.GONE
                    modelIsShowLoyaltyPointConcessionLoyaltyPointsAndroidViewViewGONEConcessionLoyaltyPointsAndroidViewViewVISIBLEConcessionLoyaltyPointsAndroidViewViewGONE = ((modelIsShowLoyaltyPoint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-registering slot 0 moves the change listener from the previous model's observable
            // to the current one. With a null model the observable stays null and the label text
            // becomes null.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (model != null) {
                        // read model.concessionUnavailableMessage
                        modelConcessionUnavailableMessage = model.getConcessionUnavailableMessage();
                    }
                    updateRegistration(0, modelConcessionUnavailableMessage);


                    if (modelConcessionUnavailableMessage != null) {
                        // read model.concessionUnavailableMessage.get()
                        modelConcessionUnavailableMessageGet = modelConcessionUnavailableMessage.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    if (model != null) {
                        // read model.isConcessionRestricted
                        modelIsConcessionRestricted = model.isConcessionRestricted();
                    }
                    updateRegistration(1, modelIsConcessionRestricted);


                    if (modelIsConcessionRestricted != null) {
                        // read model.isConcessionRestricted.get()
                        modelIsConcessionRestrictedGetValue = modelIsConcessionRestricted.get();
                    }
            }
            // Quantity drives both the badge text and its visibility. A quantity of 3 gives text
            // built by HashUtils.concat from an empty string and 3, and shows the badge; 0 or a
            // negative value hides it.
            if ((dirtyFlags & 0x54L) != 0) {


                    if (model != null) {
                        // read model.observableQuantity
                        modelObservableQuantity = model.getObservableQuantity();
                    }
                    updateRegistration(2, modelObservableQuantity);


                    if (modelObservableQuantity != null) {
                        // read model.observableQuantity.get()
                        modelObservableQuantityGet = modelObservableQuantity.get();
                    }


                    // read ("") + (model.observableQuantity.get())
                    stringValueOfModelObservableQuantityGet = HashUtils.concat("", modelObservableQuantityGet);


                    // read (model.observableQuantity.get()) > (0)
                    modelIsConcessionRestrictedGetValueMtextViewBadgeAndroidViewViewGONEMtextViewBadgeAndroidViewViewVISIBLEMtextViewBadgeAndroidViewViewGONE = (modelObservableQuantityGet) > (0);
            }
            // 0x5a fires on the available or the restricted observable as well as on the model,
            // because both flags decide the card's click state below.
            if ((dirtyFlags & 0x5aL) != 0) {


                    if (model != null) {
                        // read model.isConcessionAvailable
                        modelIsConcessionAvailable = model.isConcessionAvailable();
                    }
                    updateRegistration(3, modelIsConcessionAvailable);


                    if (modelIsConcessionAvailable != null) {
                        // read model.isConcessionAvailable.get()
                        modelIsConcessionAvailableGetValue = modelIsConcessionAvailable.get();
                    }
                if((dirtyFlags & 0x5aL) != 0) {
                    if(modelIsConcessionAvailableGetValue) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(modelIsConcessionAvailableGetValue) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                        // read model.isConcessionAvailable.get() ? 1.0f : 0.4f
                        modelIsConcessionAvailableConcessionSearchResultViewSubtextAndroidAttrAlphaBooleanTrueConcessionSearchResultViewSubtextAndroidAttrAlphaBooleanFalse = ((modelIsConcessionAvailableGetValue) ? (1.0f) : (0.4f));
            }
            // The overlays take the inverse of the available flag, so they show exactly when the
            // item cannot be ordered.
            if ((dirtyFlags & 0x58L) != 0) {


                    // read !model.isConcessionAvailable.get()
                    modelIsConcessionAvailableUnavailableOverlayAndroidViewViewGONEUnavailableOverlayAndroidViewViewVISIBLEUnavailableOverlayAndroidViewViewGONE = !modelIsConcessionAvailableGetValue;
            }
        }
        // 0x80 is set above only when the item is unavailable, so the restricted flag is fetched
        // on that path as well. Example: if only the available flag flips to false, bit 0x8 skips
        // the 0x52 block, but this block still loads restricted so the click rule below sees its
        // real value.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.isConcessionRestricted
                    modelIsConcessionRestricted = model.isConcessionRestricted();
                }
                updateRegistration(1, modelIsConcessionRestricted);


                if (modelIsConcessionRestricted != null) {
                    // read model.isConcessionRestricted.get()
                    modelIsConcessionRestrictedGetValue = modelIsConcessionRestricted.get();
                }
        }
        // The card responds to taps when the item is available, or when it is unavailable but
        // restricted. When it is available, the restricted value is never consulted.
        if ((dirtyFlags & 0x5aL) != 0) {

                    // read model.isConcessionAvailable.get() || model.isConcessionRestricted.get()
                    modelIsConcessionRestrictedGetValueCallbackHelpIconAddOnClickListenerCallback8 = ((modelIsConcessionAvailableGetValue) ? (true) : (modelIsConcessionRestrictedGetValue));
        }
        if ((dirtyFlags & 0x5aL) != 0) {

                // Installs the shared click callback together with whether the card should accept
                // taps at all.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.TEMPABooking, mCallback8, modelIsConcessionRestrictedGetValueCallbackHelpIconAddOnClickListenerCallback8);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // An API-level guard; the title doubles as the image's content description.
            if (getBuildSdkInt() >= 4) {
                this.concessionSearchResultViewImage.setContentDescription(modelMainText);
            }
            // Image loading is handed to the app's Bindings helper with the image URL, two
            // drawable ids and a theme attribute.
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadRoundImage(this.concessionSearchResultViewImage, modelImageURL, R.drawable.concession_default_white, R.drawable.concession_default, R.attr.concessionDefaultImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionSearchResultViewPrice, modelPrice);
            this.concessionSearchResultViewPrice.setVisibility(modelIsShowPriceConcessionSearchResultViewPriceAndroidViewViewGONEConcessionSearchResultViewPriceAndroidViewViewVISIBLEConcessionSearchResultViewPriceAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionSearchResultViewSubtext, modelSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionSearchResultViewTitle, modelMainText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewConcessionLoyaltyPoints, modelLoyaltyPoints);
            this.textViewConcessionLoyaltyPoints.setVisibility(modelIsShowLoyaltyPointConcessionLoyaltyPointsAndroidViewViewGONEConcessionLoyaltyPointsAndroidViewViewVISIBLEConcessionLoyaltyPointsAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // An unavailable item gets a disabled price, a hidden content group, visible overlays
            // and subtext faded to 0.4 alpha. An available item gets the reverse, at full alpha.
            this.concessionSearchResultViewPrice.setEnabled(modelIsConcessionAvailableGetValue);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView5, modelIsConcessionAvailableGetValue);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.unavailableLabelOverlay, modelIsConcessionAvailableUnavailableOverlayAndroidViewViewGONEUnavailableOverlayAndroidViewViewVISIBLEUnavailableOverlayAndroidViewViewGONE);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.unavailableOverlay, modelIsConcessionAvailableUnavailableOverlayAndroidViewViewGONEUnavailableOverlayAndroidViewViewVISIBLEUnavailableOverlayAndroidViewViewGONE);
            // setAlpha is applied only from API level 11.
            if (getBuildSdkInt() >= 11) {

                this.concessionSearchResultViewSubtext.setAlpha(modelIsConcessionAvailableConcessionSearchResultViewSubtextAndroidAttrAlphaBooleanTrueConcessionSearchResultViewSubtextAndroidAttrAlphaBooleanFalse);
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The help icon is shown only while the restricted flag is true.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.helpIcon, modelIsConcessionRestrictedGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBadge, stringValueOfModelObservableQuantityGet);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.textViewBadge, modelIsConcessionRestrictedGetValueMtextViewBadgeAndroidViewViewGONEMtextViewBadgeAndroidViewViewVISIBLEMtextViewBadgeAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unavailableLabel, modelConcessionUnavailableMessageGet);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one callback, with id 1. A null
     * listener turns a tap into a no-op, while a null model is still passed through.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchResultClickListener listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onRowTapped(model);
        }
    }
    // dirty flag bits: 0x1 unavailable message, 0x2 restricted, 0x4 quantity, 0x8 available,
    // 0x10 model, 0x20 listener, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
