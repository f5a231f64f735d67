/*
 * Binds a social sign-on screen's views to a SocialSignOnViewController. The controller's sign-up
 * flag, its loading observable and its login text decide what is visible and what the internal
 * button says, and two click callbacks pass taps back to the controller. Changes are recorded as
 * bits in mDirtyFlags under a lock: 0x1 means the loading observable changed, 0x2 means the
 * controller was replaced, and 0x4 means a full rebind. requestRebind later leads to
 * executeBindings, which takes and clears those bits and updates only the views they touch. The
 * constructor ends with invalidateAll so that the first pass sets the listeners and the text.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Implements the callback Listener so that the OnClickListener objects created with ids 1 and 2
 * route their clicks back into _internalCallbackOnClick.
 */
public class FragmentLoyaltySocialSignOnBindingImpl extends FragmentLoyaltySocialSignOnBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the advertising carousel is looked up by id, and it lands at binding index 6;
        // mapBindings fills the other indices from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sso_advertising_carousel, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * mCallback8 is attached to signupText and reports source id 2 (sign-up); mCallback7 is
     * attached to ssoInternalButton and reports id 1 (sign-in).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentLoyaltySocialSignOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots (0 to 6), which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltySocialSignOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, which holds the registration on the controller's
        // showLoading observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (nz.co.garlerex.android.movie.abc.feature.advertising.advertpager.AdvertPagerComponent) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.signupQuestion.setTag(null);
        this.signupText.setTag(null);
        this.ssoButtonContainer.setTag(null);
        this.ssoInternalButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        mCallback7 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Setting the full-rebind bit makes the first executeBindings attach the click listeners
        // and read every controller value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 lies inside every mask executeBindings tests
                // (0x7, 0x6 and 0x4), so the full pass covers any bits dropped here.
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
        // Variable id 10 is the controller; any other id is not handled and the method returns
        // false.
        if (10 == variableId) {
            setController((nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController Controller) {
        // The field is written before the flag. Bit 0x2 also makes executeBindings re-read
        // loyaltyLoginText, which has no observable of its own.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showLoading observable that executeBindings registers.
                return onChangeControllerShowLoading((nz.co.garlerex.android.movie.abc.observables.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerShowLoading(nz.co.garlerex.android.movie.abc.observables.ObservableBoolean ControllerShowLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other field id returns false, so no rebind is
        // requested for it.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.observables.ObservableBoolean controllerShowLoading = null;
        java.lang.String controllerLoyaltyLoginText = null;
        boolean controllerShowSignUpLink = false;
        nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController controller = mController;
        boolean controllerShowLoadingGet = false;
        boolean controllerShowSignUpLinkNot = false;
        boolean controllerShowSignUpLinkNotOrControllerShowLoadingGet = false;
        int controllerShowSignUpLinkNotOrControllerShowLoadingViewINVISIBLEViewVISIBLE = 0;
        int controllerShowLoadingViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // The login text comes from a plain getter with no observable. It is re-read only
                // when the controller changed (0x2) or on a full rebind (0x4), not when only
                // loading changed (0x1).
                if ((dirtyFlags & 0x6L) != 0) {
                    if (controller != null) {
                        // read controller.loyaltyLoginText
                        controllerLoyaltyLoginText = controller.getLoyaltyLoginText();
                    }
                }

                // With a null controller both values keep their defaults: showSignUpLink is false
                // and there is no loading observable.
                if (controller != null) {
                    // read controller.showSignUpLink
                    controllerShowSignUpLink = controller.getShowSignUpLink();
                    // read controller.showLoading
                    controllerShowLoading = controller.getShowLoading();
                }
                // Slot 0 is re-registered on every pass, so swapping controllers moves the change
                // listener to the new observable; passing null clears the slot.
                updateRegistration(0, controllerShowLoading);

                // read !controller.showSignUpLink
                controllerShowSignUpLinkNot = !controllerShowSignUpLink;
                if((dirtyFlags & 0x7L) != 0) {
                    if(controllerShowSignUpLinkNot) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if (controllerShowLoading != null) {
                    // read controller.showLoading.get()
                    controllerShowLoadingGet = controllerShowLoading.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(controllerShowLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read controller.showLoading.get() ? View.INVISIBLE : View.VISIBLE
                controllerShowLoadingViewINVISIBLEViewVISIBLE = ((controllerShowLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: with showSignUpLink true and no loading the result is false, so the sign-up
        // question and text are VISIBLE. Once loading turns true they become INVISIBLE and keep
        // their layout space. A null controller gives !false = true, which hides them.
        if ((dirtyFlags & 0x7L) != 0) {
                // read !controller.showSignUpLink || controller.showLoading.get()
                controllerShowSignUpLinkNotOrControllerShowLoadingGet = ((controllerShowSignUpLinkNot) ? (true) : (controllerShowLoadingGet));
                if((dirtyFlags & 0x7L) != 0) {
                    if(controllerShowSignUpLinkNotOrControllerShowLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read (!controller.showSignUpLink || controller.showLoading.get()) ? View.INVISIBLE : View.VISIBLE
                controllerShowSignUpLinkNotOrControllerShowLoadingViewINVISIBLEViewVISIBLE = ((controllerShowSignUpLinkNotOrControllerShowLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar follows the loading value through the bindVisibility adapter, while
            // the button container is INVISIBLE exactly when loading is true.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.mboundView1, controllerShowLoadingGet);
            this.signupQuestion.setVisibility(controllerShowSignUpLinkNotOrControllerShowLoadingViewINVISIBLEViewVISIBLE);
            this.signupText.setVisibility(controllerShowSignUpLinkNotOrControllerShowLoadingViewINVISIBLEViewVISIBLE);
            this.ssoButtonContainer.setVisibility(controllerShowLoadingViewINVISIBLEViewVISIBLE);
        }
        // Click listeners are attached only on a full rebind. The callbacks read mController at
        // click time, so replacing the controller needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.signupText.setOnClickListener(mCallback8);
            this.ssoInternalButton.setOnClickListener(mCallback7);
        }
        // When the controller is null, the text passed here is null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssoInternalButton, controllerLoyaltyLoginText);
        }
    }

    /**
     * Dispatches by source id: 1 is the internal sign-in button and 2 is the sign-up text.
     * mController is copied to a local first, so the null check and the call see the same
     * controller. With no controller the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnViewController controller = mController;



        switch(sourceId) {
            case 1: {
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.onLoyaltySignInClick();
                }
                break;
            }
            case 2: {
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.onLoyaltySignUpClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
