/*
 * Binds the order summary layout to an OrderSummaryViewController. Each pass reads thirteen
 * observable values from the controller, subscribes to them, and pushes text, visibility, enabled
 * state and text colour onto the summary views, the delivery option buttons, the checkout button
 * and the spinner. A change in any subscribed observable reaches onFieldChange, which sets a dirty
 * bit and returns true so that the base class schedules another executeBindings. Five click
 * listeners, created once in the constructor, each carry a source id and route back through
 * _internalCallbackOnClick to the controller method for that button, reading mController at click
 * time. Every read and write of the dirty mask happens under this object's lock.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class OrdersummaryMainLayoutBindingImpl extends OrdersummaryMainLayoutBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but take no bound values, so they get the last two slots; the
        // root at 0 and slots 1 to 11 belong to views that take values or listeners.
        sViewsWithIds.put(R.id.ordersummary_listview, 12);
        sViewsWithIds.put(R.id.barrier, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held only by this class; executeBindings sets its text from the controller's reduced button
     * text.
     */
    @NonNull
    private final android.widget.TextView reducedButtonText;
    /**
     * Each callback wraps this binding with a fixed source id from 1 to 5, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public OrdersummaryMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, eleven views that take bound values or listeners, and the two
        // views located only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrdersummaryMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen local field slots, one for each observable registered in executeBindings with
        // ids 0 to 12; the casts must follow the parent constructor's parameter order because each
        // slot index is fixed by the layout.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.ordersummaryReduced.setTag(null);
        this.reducedButtonText = (android.widget.TextView) bindings[2];
        this.reducedButtonText.setTag(null);
        this.ordersummaryChevron.setTag(null);
        this.bookingFee.setTag(null);
        this.ordersummaryButtons.setTag(null);
        this.orderSummaryDefaultOptionTitle.setTag(null);
        this.orderSummaryDefaultOptionButton.setTag(null);
        this.orderSummaryDeliveryOptionsPickup.setTag(null);
        this.orderSummaryDeliveryOptionsDelivery.setTag(null);
        this.orderSummaryCheckOut.setTag(null);
        this.wizardBottomSpinner.setTag(null);
        setRootTag(root);
        // Listeners are built once and reused on every rebind; executeBindings attaches them only
        // when bit 0x1 is set.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 4);
        mCallback5 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means a full rebind, which also reattaches the click listeners in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a change has not yet been
            // applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the controller variable id, the same id that setController passes to
        // notifyPropertyChanged; any other id returns false.
        if (10 == variableId) {
            setController((nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x2 tells executeBindings to install the list adapter from the new controller.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; all thirteen slots set the same
        // bit 0x4 because executeBindings recomputes every value on every pass, whichever
        // observable fired. Returning true makes the base class request a rebind, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 6 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 7 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 8 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 9 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 10 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 11 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 12 :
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits and
            // is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mController serves the whole pass, so every value comes from the same
        // controller.
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
        // With a null controller every observable stays null, each value falls back to null, 0 or
        // false, and updateRegistration with null drops any earlier subscription in that slot.
        androidx.databinding.ObservableField<java.lang.CharSequence> feeMessage = null;
        java.lang.CharSequence feeMessageGet = null;
        if (controller != null) {
            feeMessage = controller.getBookingFeeMessage();
        }
        // Subscribing again to the same observable keeps the existing listener, while a different
        // observable replaces the one held in that slot.
        updateRegistration(0, feeMessage);
        if (feeMessage != null) {
            feeMessageGet = feeMessage.get();
        }
        androidx.databinding.ObservableInt feeVisibility = null;
        // A missing visibility falls back to 0, which is View.VISIBLE, so with no controller the
        // fee view is shown with null text.
        int feeVisibilityGet = 0;
        if (controller != null) {
            feeVisibility = controller.getBookingFeeMessageVisibility();
        }
        updateRegistration(1, feeVisibility);
        if (feeVisibility != null) {
            feeVisibilityGet = feeVisibility.get();
        }
        androidx.databinding.ObservableBoolean checkoutEnabled = null;
        // With no controller the checkout button ends up disabled, because the fallback is false.
        boolean checkoutEnabledGet = false;
        if (controller != null) {
            checkoutEnabled = controller.getCheckoutButtonEnabled();
        }
        updateRegistration(2, checkoutEnabled);
        if (checkoutEnabled != null) {
            checkoutEnabledGet = checkoutEnabled.get();
        }
        androidx.databinding.ObservableInt checkoutVisibility = null;
        int checkoutVisibilityGet = 0;
        if (controller != null) {
            checkoutVisibility = controller.getCheckoutVisibility();
        }
        // Slots 3 to 12 follow the same pattern, each holding one controller observable, so any
        // set on them marks bit 0x4 and schedules a pass.
        updateRegistration(3, checkoutVisibility);
        if (checkoutVisibility != null) {
            checkoutVisibilityGet = checkoutVisibility.get();
        }
        androidx.databinding.ObservableField<android.text.Spanned> continueText = null;
        android.text.Spanned continueTextGet = null;
        if (controller != null) {
            continueText = controller.getContinueButtonText();
        }
        updateRegistration(4, continueText);
        if (continueText != null) {
            continueTextGet = continueText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> deliveryMessage = null;
        java.lang.String deliveryMessageGet = null;
        if (controller != null) {
            deliveryMessage = controller.getDeliveryMessage();
        }
        updateRegistration(5, deliveryMessage);
        if (deliveryMessage != null) {
            deliveryMessageGet = deliveryMessage.get();
        }
        androidx.databinding.ObservableInt deliveryButtonsVisibility = null;
        int deliveryButtonsVisibilityGet = 0;
        if (controller != null) {
            deliveryButtonsVisibility = controller.getDeliveryOptionButtonsVisibility();
        }
        updateRegistration(6, deliveryButtonsVisibility);
        if (deliveryButtonsVisibility != null) {
            deliveryButtonsVisibilityGet = deliveryButtonsVisibility.get();
        }
        androidx.databinding.ObservableInt loadingVisibility = null;
        // The spinner's visibility also falls back to 0, so it is shown whenever no controller is
        // set.
        int loadingVisibilityGet = 0;
        if (controller != null) {
            loadingVisibility = controller.getLoadingVisibility();
        }
        updateRegistration(7, loadingVisibility);
        if (loadingVisibility != null) {
            loadingVisibilityGet = loadingVisibility.get();
        }
        androidx.databinding.ObservableBoolean otherEnabled = null;
        boolean otherEnabledGet = false;
        if (controller != null) {
            otherEnabled = controller.getOtherButtonsEnabled();
        }
        updateRegistration(8, otherEnabled);
        if (otherEnabled != null) {
            otherEnabledGet = otherEnabled.get();
        }
        androidx.databinding.ObservableField<java.lang.String> reducedText = null;
        java.lang.String reducedTextGet = null;
        if (controller != null) {
            reducedText = controller.getReducedButtonText();
        }
        updateRegistration(9, reducedText);
        if (reducedText != null) {
            reducedTextGet = reducedText.get();
        }
        androidx.databinding.ObservableInt reducedVisibility = null;
        int reducedVisibilityGet = 0;
        if (controller != null) {
            reducedVisibility = controller.getReducedButtonVisibility();
        }
        updateRegistration(10, reducedVisibility);
        if (reducedVisibility != null) {
            reducedVisibilityGet = reducedVisibility.get();
        }
        androidx.databinding.ObservableInt pickupTextColor = null;
        int pickupTextColorGet = 0;
        if (controller != null) {
            pickupTextColor = controller.getPickupButtonTextColor();
        }
        updateRegistration(11, pickupTextColor);
        if (pickupTextColor != null) {
            pickupTextColorGet = pickupTextColor.get();
        }
        androidx.databinding.ObservableInt deliveryTextColor = null;
        int deliveryTextColorGet = 0;
        if (controller != null) {
            deliveryTextColor = controller.getDeliveryButtonTextColor();
        }
        updateRegistration(12, deliveryTextColor);
        if (deliveryTextColor != null) {
            deliveryTextColorGet = deliveryTextColor.get();
        }
        // Only a pass with bit 0x2 set, which happens after setController, installs the adapter; a
        // full rebind from invalidateAll alone does not, and a null controller never does.
        if ((dirtyFlags & 0x2L) != 0 && controller != null) {
            this.ordersummaryListview.setAdapter(controller.getAdapter());
        }
        // These writes are not gated by dirty bits, so every pass writes all of the current values
        // to the views again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingFee, feeMessageGet);
        this.bookingFee.setVisibility(feeVisibilityGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryCheckOut, continueTextGet);
        this.orderSummaryCheckOut.setEnabled(checkoutEnabledGet);
        this.orderSummaryCheckOut.setVisibility(checkoutVisibilityGet);
        this.wizardBottomSpinner.setVisibility(loadingVisibilityGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryDefaultOptionTitle, deliveryMessageGet);
        this.ordersummaryButtons.setVisibility(deliveryButtonsVisibilityGet);
        // One flag enables or disables all three delivery option buttons together.
        this.orderSummaryDeliveryOptionsPickup.setEnabled(otherEnabledGet);
        this.orderSummaryDeliveryOptionsDelivery.setEnabled(otherEnabledGet);
        this.orderSummaryDefaultOptionButton.setEnabled(otherEnabledGet);
        // A colour of 0 is skipped, so a button keeps its current colour until the controller
        // supplies a nonzero value; for example 0xFF000000 is applied as opaque black, while 0
        // leaves the colour unchanged.
        if (pickupTextColorGet != 0) {
            this.orderSummaryDeliveryOptionsPickup.setTextColor(pickupTextColorGet);
        }
        if (deliveryTextColorGet != 0) {
            this.orderSummaryDeliveryOptionsDelivery.setTextColor(deliveryTextColorGet);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reducedButtonText, reducedTextGet);
        this.ordersummaryReduced.setVisibility(reducedVisibilityGet);
        // Listeners are attached only on a full rebind; because the callbacks read mController
        // when clicked, swapping the controller needs no reattachment.
        if ((dirtyFlags & 0x1L) != 0) {
            this.orderSummaryCheckOut.setOnClickListener(mCallback1);
            this.ordersummaryChevron.setOnClickListener(mCallback2);
            this.orderSummaryDeliveryOptionsPickup.setOnClickListener(mCallback3);
            this.orderSummaryDeliveryOptionsDelivery.setOnClickListener(mCallback4);
            this.orderSummaryDefaultOptionButton.setOnClickListener(mCallback5);
        }
    }

    /**
     * Shared entry point for all five callbacks; sourceId is the number given to each listener: 1
     * checkout, 2 chevron, 3 pickup, 4 delivery, 5 default option button.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A click that arrives while no controller is set is ignored.
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
                if (controller != null) {
                    controller.onCheckoutButtonClick();
                }
                break;
            }
            case 2: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
                if (controller != null) {
                    controller.onCollapseDrawerClick();
                }
                break;
            }
            case 3: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
                if (controller != null) {
                    // Cases 3 to 5 pass on the clicked view's context; cases 1 and 2 call the
                    // controller without arguments.
                    controller.onPickupButtonClick(callbackArg_0.getContext());
                }
                break;
            }
            case 4: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
                if (controller != null) {
                    controller.onDeliveryButtonClick(callbackArg_0.getContext());
                }
                break;
            }
            case 5: {
                nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
                if (controller != null) {
                    controller.onCompactDeliveryButtonClick(callbackArg_0.getContext());
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
