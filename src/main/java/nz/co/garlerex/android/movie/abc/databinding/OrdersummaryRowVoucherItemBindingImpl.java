/*
 * Binds a voucher row: the model supplies the label and the pill background, the controller
 * supplies three observables that drive the remove button and its loading spinner, and a tap on
 * the remove button is forwarded to the callback. Each setter or observable change ORs one bit
 * into mDirtyFlags and requests a rebind; executeBindings then takes and clears the flags under
 * the lock and touches only the views whose inputs changed. The flag bits are 1, 2 and 4 for the
 * three observables, 8 for the model, 16 for the remove callback, 32 for the controller and 64 for
 * a full invalidation.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.DealVoucherModel;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.IOnDealVoucherRemoveTap;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

public class OrdersummaryRowVoucherItemBindingImpl extends OrdersummaryRowVoucherItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the row; it receives the pill background, so it has no public field in the parent
     * class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the remove button only during a full rebind
     * (flag 64).
     */
    @Nullable
    private final View.OnClickListener removeButtonClickListener;
    /**
     * Bit set of pending changes, read and written only inside synchronized (this) so that setters
     * on other threads cannot lose bits while a rebind clears them.
     */
    private long mDirtyFlags;

    public OrdersummaryRowVoucherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the layout into an array ordered as the private
        // constructor expects: 0 root, 1 label, 2 spinner, 3 remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrdersummaryRowVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, ids 0 to 2, that updateRegistration and
        // onFieldChange use for the controller's observables.
        super(bindingComponent, root, 3, (TextView) bindings[1], (ImageButton) bindings[3], (ProgressBar) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers the layout used for view lookup, so the views are
        // left with no tag of their own.
        this.cardNumber.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeButton.setTag(null);
        this.wizardBottomSpinner.setTag(null);
        this.setRootTag(root);
        // Source id 1 identifies the remove button; the listener calls back into
        // _internalCallbackOnClick on this binding.
        this.removeButtonClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-refresh bit, and every mask tested in executeBindings includes it, so
            // the next pass rewrites every view and sets the click listener.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id, and the same ids are passed to notifyPropertyChanged by the
        // matching setters: 40 model, 41 remove callback, 10 controller; any other id returns
        // false and changes nothing.
        if (40 == variableId) {
            this.setModel((DealVoucherModel) variable);
        } else if (41 == variableId) {
            this.setOnDealVoucherRemoveTap((IOnDealVoucherRemoveTap) variable);
        } else {
            if (10 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setController((OrderSummaryViewController) variable);
        }

        return variableSet;
    }

    public void setController(@Nullable OrderSummaryViewController Controller) {
        this.mController = Controller;
        synchronized (this) {
            // Bit 32 is part of masks 97, 98 and 100, so a new controller makes the next pass
            // re-read all three observables and move the listener registrations to the new
            // controller.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setModel(@Nullable DealVoucherModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setOnDealVoucherRemoveTap(@Nullable IOnDealVoucherRemoveTap OnDealVoucherRemoveTap) {
        this.mOnDealVoucherRemoveTap = OnDealVoucherRemoveTap;
        synchronized (this) {
            // Bit 16 appears in no mask of executeBindings, because the callback is read at click
            // time rather than pushed into a view, so replacing it updates no view.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 loading visibility, 1 button
     * visibility, 2 buttons enabled; returning true tells the base class a rebind is needed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeControllerRemoveDealVoucherButtonLoadingVisibility((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeControllerRemoveDealVoucherButtonVisibility((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeControllerOtherButtonsEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeControllerRemoveDealVoucherButtonLoadingVisibility(ObservableInt ControllerRemoveDealVoucherButtonLoadingVisibility, int fieldId) {
        // Only fieldId 0, which an observable field reports when its value changes, dirties the
        // spinner; any other field id is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeControllerRemoveDealVoucherButtonVisibility(ObservableInt ControllerRemoveDealVoucherButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeControllerOtherButtonsEnabled(ObservableBoolean ControllerOtherButtonsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and the flags are zeroed in one locked step, so a change
            // arriving during this pass sets a fresh bit and schedules another pass instead of
            // being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelLabel = null;
        OrderSummaryViewController controller = this.mController;
        DealVoucherModel model = this.mModel;
        Drawable rootLayoutAndroidDrawablePillBackgroundControllerModelIsActiveRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillUnapplied = null;
        int controllerRemoveDealVoucherButtonLoadingVisibilityGet = 0;
        int controllerRemoveDealVoucherButtonVisibilityGet = 0;
        boolean controllerOtherButtonsEnabledGet = false;
        ObservableInt controllerRemoveDealVoucherButtonLoadingVisibility;

        // 72 is 64 plus 8: the label and background are recomputed only on a full refresh or a new
        // model.
        if ((dirtyFlags & 72L) != 0L) {
            boolean modelIsActive = false;
            // A null model leaves the label null and isActive false, so the row shows no text and
            // the unapplied pill background.
            if (model != null) {
                modelLabel = model.getLabel();
                modelIsActive = model.isActive();
            }

            if ((dirtyFlags & 72L) != 0L) {
                dirtyFlags |= modelIsActive ? 256L : 128L;
            }

            if (!modelIsActive) {
                rootLayoutAndroidDrawablePillBackgroundControllerModelIsActiveRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillUnapplied = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.background_deal_voucher_pill_unapplied);
            } else {
                rootLayoutAndroidDrawablePillBackgroundControllerModelIsActiveRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillUnapplied = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.background_deal_voucher_pill);
            }
        }

        ObservableInt controllerRemoveDealVoucherButtonVisibility;
        ObservableBoolean controllerOtherButtonsEnabled;
        // 103 joins bits 1, 2, 4, 32 and 64, the cases in which any controller observable may need
        // reading; for example a model-only change (flags 8) gives 8 & 103 = 0 and skips this
        // block.
        if ((dirtyFlags & 103L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                controllerRemoveDealVoucherButtonLoadingVisibility = null;
                if (controller != null) {
                    controllerRemoveDealVoucherButtonLoadingVisibility = controller.getRemoveDealVoucherButtonLoadingVisibility();
                }

                // Registering even a null value drops the listener on the observable from a
                // previous controller, so a replaced controller no longer triggers rebinds of this
                // row.
                this.updateRegistration(0, controllerRemoveDealVoucherButtonLoadingVisibility);
                if (controllerRemoveDealVoucherButtonLoadingVisibility != null) {
                    controllerRemoveDealVoucherButtonLoadingVisibilityGet = controllerRemoveDealVoucherButtonLoadingVisibility.get();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                controllerRemoveDealVoucherButtonVisibility = null;
                if (controller != null) {
                    controllerRemoveDealVoucherButtonVisibility = controller.getRemoveDealVoucherButtonVisibility();
                }

                this.updateRegistration(1, controllerRemoveDealVoucherButtonVisibility);
                if (controllerRemoveDealVoucherButtonVisibility != null) {
                    controllerRemoveDealVoucherButtonVisibilityGet = controllerRemoveDealVoucherButtonVisibility.get();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                controllerOtherButtonsEnabled = null;
                if (controller != null) {
                    controllerOtherButtonsEnabled = controller.getOtherButtonsEnabled();
                }

                this.updateRegistration(2, controllerOtherButtonsEnabled);
                if (controllerOtherButtonsEnabled != null) {
                    controllerOtherButtonsEnabledGet = controllerOtherButtonsEnabled.get();
                }
            }
        }

        if ((dirtyFlags & 72L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumber, modelLabel);
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawablePillBackgroundControllerModelIsActiveRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillRootLayoutContextGetDrawableRDrawableBackgroundDealVoucherPillUnapplied);
        }

        // With a null controller the enabled value stays false, so the remove button is disabled.
        if ((dirtyFlags & 100L) != 0L) {
            this.removeButton.setEnabled(controllerOtherButtonsEnabledGet);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Only a full refresh sets the listener, because the listener object never changes
            // after construction.
            this.removeButton.setOnClickListener(this.removeButtonClickListener);
        }

        // A missing controller leaves the value at 0, which is View.VISIBLE, so both the button
        // and the spinner show.
        if ((dirtyFlags & 98L) != 0L) {
            this.removeButton.setVisibility(controllerRemoveDealVoucherButtonVisibilityGet);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.wizardBottomSpinner.setVisibility(controllerRemoveDealVoucherButtonLoadingVisibilityGet);
        }

    }

    /**
     * sourceId is not checked because the remove button is the only click source; with no callback
     * set a tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        IOnDealVoucherRemoveTap onDealVoucherRemoveTap = this.mOnDealVoucherRemoveTap;
        if (onDealVoucherRemoveTap != null) {
            onDealVoucherRemoveTap.remove();
        }

    }
}
