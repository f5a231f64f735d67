/*
 * Keeps the concession row of the order summary in step with its model and controller. The setters
 * and the observed otherButtonsEnabled flag store values, mark bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and reads just the
 * values the set bits call for. It then pushes text, visibility and click state into the views.
 * The root view's click listener is enabled or disabled by controller.otherButtonsEnabled, and
 * each click is forwarded through _internalCallbackOnClick to the controller with the current
 * model.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelConcession;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel;

import unnamed.StringBuilderUtils;

public class OrdersummaryRowConcessionBindingImpl extends OrdersummaryRowConcessionBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ordersummary_concession_icon, 5);
        sViewsWithIds.put(R.id.ordersummary_barrier, 6);
        sViewsWithIds.put(R.id.linearLayout7, 7);
        sViewsWithIds.put(R.id.ordersummary_concession_icon_deal, 8);
        sViewsWithIds.put(R.id.order_summary_concession_edit_button, 9);
    }
    /**
     * One click listener is reused across rebinds; its source id 1 is what
     * _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public OrdersummaryRowConcessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: the highest index used is 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowConcessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single slot 0 that executeBindings
        // registers for otherButtonsEnabled.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // The tags on these views served to find them during mapping, so they are cleared once the
        // references are held.
        this.orderSummaryConcession.setTag(null);
        this.orderSummaryConcessionDescription.setTag(null);
        this.orderSummaryConcessionNoteDescription.setTag(null);
        this.orderSummaryConcessionPrice.setTag(null);
        this.orderSummaryConcessionPrice2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass already has a listener to attach
        // to the root.
        mCallback3 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass; until it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x8 alone passes the 0xa and 0xd checks in
                // executeBindings, and the 0x30 checks follow because the quantity branch always
                // sets 0x10 or 0x20.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids tested here are the same ones the setters pass to notifyPropertyChanged; any
        // other id leaves both fields alone and returns false.
        if (40 == variableId) {
            setModel((OrderSummaryRowModelConcession) variable);
        }
        else if (10 == variableId) {
            setController((OrderSummaryViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderSummaryRowModelConcession Model) {
        // The field is written before bit 0x2 is set, so a pass that sees the bit reads the new
        // model; requestRebind schedules that pass rather than running it here.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable OrderSummaryViewController Controller) {
        // Bit 0x4 makes the next pass re-read otherButtonsEnabled from the new controller and move
        // the observable registration to it. The text views are not refreshed, because 0x4 is
        // outside the 0xa mask.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the otherButtonsEnabled observable registered in executeBindings; no other
        // slot is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerOtherButtonsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerOtherButtonsEnabled(androidx.databinding.ObservableBoolean ControllerOtherButtonsEnabled, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            // Bit 0x1 makes the next pass re-read get() and re-apply the click state, while the
            // text views stay untouched.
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
        // The bits are copied and cleared under the lock, so changes made while this pass runs set
        // fresh bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, concession or controller is null: quantity zero,
        // null strings, visibility 0, which is View.VISIBLE, and a non-clickable root.
        int modelSmallsizePriceVisibility = 0;
        int modelModifiersVisibility = 0;
        int modelConcessionQuantity = 0;
        boolean modelConcessionQuantityGreaterThan0 = false;
        java.lang.String modelConcessionConcessionPrice = null;
        java.lang.String modelConcessionSecondaryPrice = null;
        java.lang.String modelConcessionConcessionDetails = null;
        OrderSummaryViewModel.OrderSummaryConcession modelConcession = null;
        ObservableBoolean controllerOtherButtonsEnabled = null;
        boolean controllerOtherButtonsEnabledGet = false;
        java.lang.String modelConcessionQuantityPrefix = null;
        java.lang.String modelTextToDisplay = null;
        java.lang.String modelConcessionQuantityPrefixAndModelTextToDisplay = null;
        OrderSummaryRowModelConcession model = mModel;
        OrderSummaryViewController controller = mController;

        // With a null model or concession the quantity stays 0, so a row with no data takes the
        // branch without a prefix.
        if ((dirtyFlags & 0xaL) != 0) {
            if (model != null) {
                modelSmallsizePriceVisibility = model.getSmallsizePriceVisibility();
                modelConcession = model.getConcession();
                modelModifiersVisibility = model.getModifiersVisibility();
            }
            if (modelConcession != null) {
                modelConcessionSecondaryPrice = modelConcession.getSecondaryPrice();
                modelConcessionConcessionDetails = modelConcession.getConcessionDetails();
                modelConcessionQuantity = modelConcession.getQuantity();
                modelConcessionConcessionPrice = modelConcession.getConcessionPrice();
            }
            // The choice between 0x20 and 0x10 is marked on the local copy only; these bits never
            // reach mDirtyFlags and just steer the later blocks of this pass. Quantity 3 sets
            // 0x20, while 0 or a negative count sets 0x10.
            modelConcessionQuantityGreaterThan0 = modelConcessionQuantity > 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelConcessionQuantityGreaterThan0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                    if (controller != null) {
                        // read controller.otherButtonsEnabled
                        controllerOtherButtonsEnabled = controller.getOtherButtonsEnabled();
                    }
            // Registration runs even when the value is null, which drops the listener on a
            // previous controller's observable; slot 0 is the one onFieldChange handles.
            updateRegistration(0, controllerOtherButtonsEnabled);


                    if (controllerOtherButtonsEnabled != null) {
                        // read controller.otherButtonsEnabled.get()
                        controllerOtherButtonsEnabledGet = controllerOtherButtonsEnabled.get();
                    }
        }
        // Reached only on the path where quantity is positive, so a prefix is never built for a
        // count of zero or less.
        if ((dirtyFlags & 0x20L) != 0) {
            // quantity prefix such as "2\u00d7 "
            modelConcessionQuantityPrefix = (String.valueOf(modelConcessionQuantity) + "\u00d7") + " ";
        }
        if ((dirtyFlags & 0x30L) != 0) {



                    // textToDisplay is read in both quantity branches; only the positive branch
                    // passes it with the prefix to StringBuilderUtils.concat.
                    if (model != null) {
                        // read model.textToDisplay
                        modelTextToDisplay = model.getTextToDisplay();
                    }
                    if ((dirtyFlags & 0x20L) != 0) {
                        modelConcessionQuantityPrefixAndModelTextToDisplay = StringBuilderUtils.concat(modelConcessionQuantityPrefix, modelTextToDisplay);
                    }
        }
        // Quantity 3 with text Popcorn shows the prefix built from 3 followed by Popcorn, while
        // quantity 0 shows Popcorn alone. The else branch sets the text to null, but setText below
        // runs only under the same 0xa mask, so that null never reaches a view.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (modelConcessionQuantityGreaterThan0) {
                        modelTextToDisplay = modelConcessionQuantityPrefixAndModelTextToDisplay;
                    }
        } else {
            modelTextToDisplay = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The third argument makes the root clickable only when otherButtonsEnabled is true; a
            // null controller or null observable leaves it false.
            ViewBindingAdapter.setOnClick(this.orderSummaryConcession, mCallback3, controllerOtherButtonsEnabledGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.orderSummaryConcessionDescription, modelTextToDisplay);
            TextViewBindingAdapter.setText(this.orderSummaryConcessionNoteDescription, modelConcessionConcessionDetails);
            // The visibility ints come straight from the model, so the model must supply View
            // visibility constants.
            this.orderSummaryConcessionNoteDescription.setVisibility(modelModifiersVisibility);
            TextViewBindingAdapter.setText(this.orderSummaryConcessionPrice, modelConcessionConcessionPrice);
            TextViewBindingAdapter.setText(this.orderSummaryConcessionPrice2, modelConcessionSecondaryPrice);
            this.orderSummaryConcessionPrice2.setVisibility(modelSmallsizePriceVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model and controller are read at click time, so a click sees the latest setter
        // values rather than those of the last binding pass.
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryRowModelConcession model = mModel;
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        // A missing controller swallows the click; a null model is still passed on unchecked.
        if (controllerJavaLangObjectNull) {



            controller.onEditConcessionClick(model);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.otherButtonsEnabled
        flag 1 (0x2L): model
        flag 2 (0x4L): controller
        flag 3 (0x8L): null
        flag 4 (0x10L): model.concession.quantity > 0 is false
        flag 5 (0x20L): model.concession.quantity > 0 is true
    flag mapping end*/
}
