/*
 * Keeps one session tile's views in step with a SessionModel and passes taps on the card to a
 * SessionAdapterListener. The setters store a value, set a dirty bit and ask for a rebind.
 * executeBindings later takes the bits under the lock and, when the model bit or the full-refresh
 * bit is set, recomputes every shown value from the model in one pass. The card's click listener
 * is attached once and reads the current model and listener only when a tap arrives, so replacing
 * either later needs no rebinding of the click.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class SessionTileBindingImpl extends SessionTileBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The flexbox container is the only view with an id mapping. It lands in slot 9 of the
        // array built by mapBindings, and the constructor passes it to the superclass as its first
        // view.
        sViewsWithIds.put(R.id.attributes_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Badge whose text and background colour show whether the session is sold out or selling fast.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public SessionTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the indices 0 to 9 read below; sIncludes is null because the layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SessionTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each bound view carried so mapBindings could find it; setRootTag then
        // ties the root view to this binding.
        this.heroAttributeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.promotedAttribute.setTag(null);
        this.promotedSessionAvailability.setTag(null);
        this.sessionCard.setTag(null);
        this.sessionTime.setTag(null);
        this.sessionTimeSuffix.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback58 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with only the full-refresh bit 0x4, so the first pass
        // fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending bits are covered anyway because 0x4
                // passes every check in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 40 and 54 match the ids the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel) variable);
        }
        else if (54 == variableId) {
            setSessionListener((nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel Model) {
        // Only the bit mask is guarded by the lock; the field is written before it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSessionListener(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener SessionListener) {
        // No check in executeBindings tests bit 0x2, so a new listener updates no view; the click
        // handler reads the field at tap time instead.
        this.mSessionListener = SessionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
            // The mask is read and zeroed in one locked step, so a setter running during the bind
            // leaves a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSessionTimeString = null;
        nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel model = mModel;
        nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl modelHeroAttributeUrl = null;
        nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl modelPromotedAttributeUrl = null;
        java.lang.String modelSessionAmPmString = null;
        float proposedAlpha = 0f;
        boolean modelSessionIsSoldOut = false;
        boolean showAvailability = false;
        boolean showHeroAttribute = false;
        boolean showPromotedAttribute = false;
        boolean modelSessionIsAvailable = false;
        java.lang.String promotedAvailabilityText = null;
        nz.co.garlerex.android.movie.abc.models.SoldOutStatus availableSession = null;
        boolean modelSessionIsNotSoldOut = false;
        int promotedAvailabilityColor = 0;

        // Runs on a model change or a full refresh. With a null model every read keeps its
        // default: no images, null times, and a null availability. Null counts as neither No nor
        // Full, so the badge shows with selling-fast text, persimmon colour and alpha 1.0.
        if ((dirtyFlags & 0x5L) != 0) {



                // The availability badge is hidden only for No. Full gives sold-out text, the
                // sold_out_background colour and alpha 0.3. Any other status gives selling-fast
                // text, persimmon and alpha 1.0.
                if (model != null) {
                    // read model.heroAttributeUrl
                    modelHeroAttributeUrl = model.getHeroAttributeUrl();
                    // read model.sessionTimeString
                    modelSessionTimeString = model.getSessionTimeString();
                    // read model.promotedAttributeUrl
                    modelPromotedAttributeUrl = model.getPromotedAttributeUrl();
                    // read model.sessionAmPmString
                    modelSessionAmPmString = model.getSessionAmPmString();
                    // read model.sessionAvailability
                    availableSession = model.getSessionAvailability();
                }


                // read model.heroAttributeUrl != null
                showHeroAttribute = (modelHeroAttributeUrl) != (null);
                // read model.sessionAvailability != [No]
                showAvailability = (availableSession) != (nz.co.garlerex.android.movie.abc.models.SoldOutStatus.No);
                // read model.sessionAvailability == [Full]
                modelSessionIsSoldOut = (availableSession) == (nz.co.garlerex.android.movie.abc.models.SoldOutStatus.Full);
                // read !(model.sessionAvailability == [Full])
                modelSessionIsAvailable = !modelSessionIsSoldOut;
                // read model.sessionAvailability != [Full]
                modelSessionIsNotSoldOut = (availableSession) != (nz.co.garlerex.android.movie.abc.models.SoldOutStatus.Full);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelSessionIsAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelSessionIsNotSoldOut) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelSessionIsSoldOut) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read model.sessionIsAvailable ? 1.0f : 0.3f
            proposedAlpha = ((modelSessionIsAvailable) ? (1.0f) : (0.3f));
                // read model.sessionIsSoldOut ? @string/session_availability_sold_out : @string/session_availability_selling_fast
            promotedAvailabilityText = ((modelSessionIsSoldOut) ? (this.mboundView2.getResources().getString(R.string.session_availability_sold_out)) : (this.mboundView2.getResources().getString(R.string.session_availability_selling_fast)));


                // read ViewDataBinding.getColorFromResource(mboundView2, model.sessionIsAvailable ? @color/persimmon : @color/sold_out_background)
                promotedAvailabilityColor = ViewDataBinding.getColorFromResource(mboundView2, (modelSessionIsAvailable) ? R.color.persimmon : R.color.sold_out_background);


        }

        // The promoted image needs both a non-Full status and a URL; for example, Full with a URL
        // set still hides it.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (model.sessionAvailability != [Full]) ? model.promotedAttributeUrl != null : false
                showPromotedAttribute = (modelSessionIsNotSoldOut) ? (modelPromotedAttributeUrl) != (null) : false;
        }

        // Every view is pushed on each pass without per-property comparison; loadImage receives
        // the URL, null included, even when that image is about to be hidden.
        if ((dirtyFlags & 0x5L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.heroAttributeImage, modelHeroAttributeUrl);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.heroAttributeImage, showHeroAttribute);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(promotedAvailabilityColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, promotedAvailabilityText);
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.promotedAttribute, modelPromotedAttributeUrl);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.promotedAttribute, showPromotedAttribute);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.promotedSessionAvailability, showAvailability);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionTime, modelSessionTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionTimeSuffix, modelSessionAmPmString);
            // setAlpha needs API level 11, so older builds skip the dimming.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView5.setAlpha(proposedAlpha);
            }
        }
        // The listener object never changes, so it is attached only on a full refresh; the two
        // setters never set bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sessionCard.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel model = mModel;
        // sessionListener
        nz.co.garlerex.android.movie.abc.feature.sessions.SessionAdapterListener sessionListener = mSessionListener;
        // sessionListener != null
        boolean sessionListenerJavaLangObjectNull = (sessionListener) != (null);




        // The fields were copied to locals, so a concurrent setter cannot swap them between the
        // check and the call. With no listener the tap is dropped, and a null model is passed on
        // as it is.
        if (sessionListenerJavaLangObjectNull) {


            sessionListener.onSessionClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): sessionListener
        flag 2 (0x4L): null
        flag 3 (0x8L): model.sessionAvailability != [Full] ? 1.0f : 0.3f
        flag 4 (0x10L): model.sessionAvailability != [Full] ? 1.0f : 0.3f
        flag 5, 6, 9, 10 (0x20L, 0x40L, 0x200L, 0x400L): model.sessionAvailability == [Full] ? sold out text and color : selling fast text and color
        flag 7 (0x80L): model.sessionAvailability != [Full] ? model.promotedAttributeUrl != null : false
        flag 8 (0x100L): model.sessionAvailability != [Full] ? model.promotedAttributeUrl != null : false
    flag mapping end*/
}
