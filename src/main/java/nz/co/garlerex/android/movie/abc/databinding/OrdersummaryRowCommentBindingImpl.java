/*
 * Two-way binds the comment text field to the controller's comment ObservableField. Each
 * executeBindings reads the field, subscribes to it in slot 0 and writes its string into the
 * TextInputEditText. On a full rebind it also installs a text watcher whose listener copies the
 * edited text back into the same field. A change to the field, whether from other code or from
 * that write-back, reaches onFieldChange, sets bit 0x4 and schedules another pass.
 * TextViewBindingAdapter.setText leaves the view untouched when the text is already equal, which
 * keeps that pass from rewriting what the user is typing.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class OrdersummaryRowCommentBindingImpl extends OrdersummaryRowCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs after each edit: it reads the view's text as a String and stores it in the controller's
     * comment field, and does nothing when the controller or its field is null.
     */
    private androidx.databinding.InverseBindingListener orderSummaryCommentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(OrdersummaryRowCommentBindingImpl.this.orderSummaryComment);
            if (OrdersummaryRowCommentBindingImpl.this.mController != null && OrdersummaryRowCommentBindingImpl.this.mController.getCommentText() != null) {
                OrdersummaryRowCommentBindingImpl.this.mController.getCommentText().set(value);
            }
        }
    };

    public OrdersummaryRowCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text field at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrdersummaryRowCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the comment observable.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderSummaryComment.setTag(null);
        // Stores this binding on the root view so that a lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // 10 is the controller variable id, also passed to notifyPropertyChanged; any other id
        // returns false.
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
            // Bit 0x2 records a controller change; this pass reads the new controller's field
            // whatever the bits are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the comment field; an update to it sets bit 0x4 and returns true, so the
            // base class requests a rebind.
            case 0 :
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
            // Snapshot and clear under the lock so edits arriving mid-pass schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewController controller = mController;
        androidx.databinding.ObservableField<java.lang.String> comment = null;
        java.lang.String commentGet = null;
        if (controller != null) {
            comment = controller.getCommentText();
        }
        // Subscribing to a different field drops the old one, so after a controller swap only the
        // new controller's comment triggers rebinds.
        updateRegistration(0, comment);
        if (comment != null) {
            commentGet = comment.get();
        }
        // A null controller or field writes null into the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSummaryComment, commentGet);
        if ((dirtyFlags & 0x1L) != 0) {
            // Installed only on a full rebind (bit 0x1); the three null arguments mean there are
            // no before, on or after callbacks, only the inverse listener that writes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.orderSummaryComment, null, null, null, orderSummaryCommentandroidTextAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
