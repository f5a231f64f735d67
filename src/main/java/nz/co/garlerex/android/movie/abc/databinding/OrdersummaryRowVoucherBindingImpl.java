/*
 * Binds the voucher row to an OrderSummaryViewController: the controller's observable values drive
 * the spinner's visibility, the apply button's visibility, enabled state and clickability, and the
 * field's text. Edits typed into the field flow back into the controller's voucherFieldText.
 * Changes to four observed fields, setController and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, rereads only the values whose
 * bits are set, registers observers on the current observable objects and updates only the views
 * affected. A tap on the apply button passes through mCallback2 to _internalCallbackOnClick, which
 * forwards it to the controller when one is set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class OrdersummaryRowVoucherBindingImpl extends OrdersummaryRowVoucherBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list gets its slot (4) from this id map; the other four views fill slots 0 to
        // 3, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.list, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener orderSummaryVoucherFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.voucherFieldText.get()
            //         is controller.voucherFieldText.set((String) voucherText)
            String voucherText = TextViewBindingAdapter.getTextString(orderSummaryVoucherField);
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.voucherFieldText
            ObservableField<String> controllerVoucherFieldText = null;
            // controller.voucherFieldText != null
            boolean controllerVoucherFieldTextJavaLangObjectNull = false;
            // mController is read at the moment of the edit, so the text goes to whichever
            // controller is current then, not the one present when the watcher was installed.
            OrderSummaryViewController controller = mController;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerVoucherFieldText = controller.getVoucherFieldText();

                controllerVoucherFieldTextJavaLangObjectNull = (controllerVoucherFieldText) != (null);
                if (controllerVoucherFieldTextJavaLangObjectNull) {




                    // Setting the observable fires onChangeControllerVoucherFieldText, which marks
                    // bit 0x2 so the derived button state is recomputed on the next pass.
                    controllerVoucherFieldText.set(voucherText);
                }
            }
        }
    };

    /**
     * All bits start set, so the first pass treats every value as dirty.
     */
    private long mDirtyFlags = -1L;

    public OrdersummaryRowVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the observable slots 0 to 3 used by updateRegistration
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[4]
            , (Button) bindings[3]
            , (ProgressBar) bindings[2]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.orderSummaryVoucherApplyButton.setTag(null);
        this.orderSummaryVoucherApplyButtonSpinner.setTag(null);
        this.orderSummaryVoucherField.setTag(null);
        this.orderSummaryVoucherSection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full refresh bit. Every mask that updates a view includes it (0x31,
                // 0x32, 0x34, 0x38, 0x3a), and it is the only bit that installs the text watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 10 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        // 10 is the binding id of the "controller" variable
        if (10 == variableId) {
            setController((OrderSummaryViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 spinner visibility, 1 voucher
        // text, 2 button visibility, 3 otherButtonsEnabled. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerApplyDealVoucherButtonLoadingVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeControllerVoucherFieldText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeControllerApplyDealVoucherButtonVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeControllerOtherButtonsEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerApplyDealVoucherButtonLoadingVisibility(ObservableInt ControllerApplyDealVoucherButtonLoadingVisibility, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, counts: it sets bit 0x1 and
        // returns true so a rebind follows. The three handlers below do the same with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerVoucherFieldText(ObservableField<String> ControllerVoucherFieldText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerApplyDealVoucherButtonVisibility(ObservableInt ControllerApplyDealVoucherButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerOtherButtonsEnabled(ObservableBoolean ControllerOtherButtonsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setController(@Nullable OrderSummaryViewController Controller) {
        // Bit 0x10 is in every view-updating mask, so a new controller refreshes all views, but it
        // does not reinstall the text watcher, which needs 0x20.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String controllerVoucherFieldTextGet = null;
        boolean controllerVoucherFieldTextGetJavaLangObjectNull = false;
        ObservableBoolean controllerOtherButtonsEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxApplyDealVoucherButtonLoadingVisibilityGet = 0;
        int controllerApplyDealVoucherButtonVisibilityGet = 0;
        OrderSummaryViewController controller = mController;
        ObservableField<String> controllerVoucherFieldText = null;
        ObservableInt controllerApplyDealVoucherButtonLoadingVisibility = null;
        ObservableInt controllerApplyDealVoucherButtonVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxControllerOtherButtonsEnabledGet = false;

        // 0x3f covers bits 0 to 5; when none of them is set, every controller read below is
        // skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (controller != null) {
                        // read controller.applyDealVoucherButtonLoadingVisibility
                        controllerApplyDealVoucherButtonLoadingVisibility = controller.getApplyDealVoucherButtonLoadingVisibility();
                    }
                    // Registers slot 0 on the current observable (null when the controller has
                    // none), so an observable from a replaced controller no longer drives rebinds.
                    updateRegistration(0, controllerApplyDealVoucherButtonLoadingVisibility);


                    // If the observable is missing the value stays 0, which as a visibility is
                    // View.VISIBLE, so the spinner shows.
                    if (controllerApplyDealVoucherButtonLoadingVisibility != null) {
                        // read controller.applyDealVoucherButtonLoadingVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxApplyDealVoucherButtonLoadingVisibilityGet = controllerApplyDealVoucherButtonLoadingVisibility.get();
                    }
            }
            // 0x3a also includes otherButtonsEnabled (0x8), because the apply button's enabled
            // state depends on both values, so a change to either recomputes the text-derived
            // result.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (controller != null) {
                        // read controller.voucherFieldText
                        controllerVoucherFieldText = controller.getVoucherFieldText();
                    }
                    updateRegistration(1, controllerVoucherFieldText);


                    if (controllerVoucherFieldText != null) {
                        // read controller.voucherFieldText.get()
                        controllerVoucherFieldTextGet = controllerVoucherFieldText.get();
                    }

                        // read controller.voucherFieldText.get() != null
                        controllerVoucherFieldTextGetJavaLangObjectNull = (controllerVoucherFieldTextGet) != (null);
                    // Bits 0x80 (text not null) and 0x40 (text null) go into the local copy only;
                    // they choose which later branch runs and never reach mDirtyFlags.
                    if((dirtyFlags & 0x3aL) != 0) {
                        if(controllerVoucherFieldTextGetJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
            // Mask 0x34: the button visibility's own bit, the controller bit or the full refresh
            // bit.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (controller != null) {
                        // read controller.applyDealVoucherButtonVisibility
                        controllerApplyDealVoucherButtonVisibility = controller.getApplyDealVoucherButtonVisibility();
                    }
                    updateRegistration(2, controllerApplyDealVoucherButtonVisibility);


                    // A missing observable leaves 0, so the apply button is shown as View.VISIBLE.
                    if (controllerApplyDealVoucherButtonVisibility != null) {
                        // read controller.applyDealVoucherButtonVisibility.get()
                        controllerApplyDealVoucherButtonVisibilityGet = controllerApplyDealVoucherButtonVisibility.get();
                    }
            }
            // Mask 0x38 rereads otherButtonsEnabled, which sets the button's clickability and also
            // feeds its enabled state.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (controller != null) {
                        // read controller.otherButtonsEnabled
                        controllerOtherButtonsEnabled = controller.getOtherButtonsEnabled();
                    }
                    updateRegistration(3, controllerOtherButtonsEnabled);


                    if (controllerOtherButtonsEnabled != null) {
                        // read controller.otherButtonsEnabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxControllerOtherButtonsEnabledGet = controllerOtherButtonsEnabled.get();
                    }
            }
        }

        boolean voucherFieldTextNotEmpty = false;
        boolean voucherFieldTextFilled = false;
        boolean applyButtonEnabled = false;
        // Runs only when the text is non-null (bit 0x80), so isEmpty is never called on null.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !(controller.voucherFieldText.get().isEmpty())
            voucherFieldTextNotEmpty = !(controllerVoucherFieldTextGet != null ? controllerVoucherFieldTextGet.isEmpty() : false);
        }

        // Examples: text "ABC" gives true; "" gives false; null gives false, because the not-null
        // check from 0x80/0x40 comes first. The result picks bit 0x200 (filled) or 0x100 (missing
        // or empty).
        if ((dirtyFlags & 0x3aL) != 0) {

                // read controller.voucherFieldText.get() != null ? !(controller.voucherFieldText.get().isEmpty()) : false
                voucherFieldTextFilled = controllerVoucherFieldTextGetJavaLangObjectNull ? voucherFieldTextNotEmpty : false;
            if((dirtyFlags & 0x3aL) != 0) {
                if(voucherFieldTextFilled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // When only the text changed (dirtyFlags 0x2), the 0x38 block was skipped (0x2 & 0x38 =
        // 0), so a filled text needs otherButtonsEnabled read and registered here before it
        // decides the enabled state.
        if ((dirtyFlags & 0x200L) != 0) {

                if (controller != null) {
                    // read controller.otherButtonsEnabled
                    controllerOtherButtonsEnabled = controller.getOtherButtonsEnabled();
                }
                updateRegistration(3, controllerOtherButtonsEnabled);


                if (controllerOtherButtonsEnabled != null) {
                    // read controller.otherButtonsEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxControllerOtherButtonsEnabledGet = controllerOtherButtonsEnabled.get();
                }
        }

        // Example: text "ABC" with otherButtonsEnabled false gives false; empty or null text gives
        // false whatever otherButtonsEnabled holds.
        if ((dirtyFlags & 0x3aL) != 0) {
                // the apply button is enabled only for a non-empty voucher text and enabled buttons
                applyButtonEnabled = voucherFieldTextFilled ? androidxDatabindingViewDataBindingSafeUnboxControllerOtherButtonsEnabledGet : false;
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.orderSummaryVoucherApplyButton.setEnabled(applyButtonEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The controller's int is used directly as the visibility, so it must be a View
            // visibility constant.
            this.orderSummaryVoucherApplyButton.setVisibility(controllerApplyDealVoucherButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // ViewBindingAdapter.setOnClick installs mCallback2 and sets the button's clickability
            // from otherButtonsEnabled.
            ViewBindingAdapter.setOnClick(this.orderSummaryVoucherApplyButton, mCallback2, androidxDatabindingViewDataBindingSafeUnboxControllerOtherButtonsEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.orderSummaryVoucherApplyButtonSpinner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxApplyDealVoucherButtonLoadingVisibilityGet);
        }
        // Mask 0x32 writes the text only when the text or controller changed, or on a full
        // refresh; a null value is passed on as is.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.orderSummaryVoucherField, controllerVoucherFieldTextGet);
        }
        // Only the full refresh bit installs the watcher, which happens in the first pass after
        // construction and after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.orderSummaryVoucherField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, orderSummaryVoucherFieldandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        OrderSummaryViewController controller = mController;


        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            controller.onApplyDealVoucherButtonClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): controller.applyDealVoucherButtonLoadingVisibility
        flag 1 (0x2L): controller.voucherFieldText
        flag 2 (0x4L): controller.applyDealVoucherButtonVisibility
        flag 3 (0x8L): controller.otherButtonsEnabled
        flag 4 (0x10L): controller
        flag 5 (0x20L): null
        flag 6 (0x40L): controller.voucherFieldText.get() == null
        flag 7 (0x80L): controller.voucherFieldText.get() != null
        flag 8 (0x100L): voucher text missing or empty
        flag 9 (0x200L): voucher text present and not empty
    flag mapping end*/
}
