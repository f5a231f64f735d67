/*
 * Concrete binding for the voucher item. It records changed inputs in the bit mask mDirtyFlags and
 * later copies model values into the views. Each setter stores its variable, sets its bit and
 * requests a rebind. The library then calls executeBindings, which takes and clears the mask under
 * a lock and refreshes the views only when the model bit or the full-refresh bit is set. Clicks on
 * the remove button come back through _internalCallbackOnClick, which reads the current callback
 * at click time, so swapping the callback needs no rebind.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListTicketVoucherItemBindingImpl extends ListTicketVoucherItemBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public ListTicketVoucherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views into an array. The cast order below shows the
        // layout: 0 root, 1 description, 2 card number, 3 price, 4 remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListTicketVoucherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            );
        this.cardNumber.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceTextLabel.setTag(null);
        this.removeButton.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback54 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings sets all three texts and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 0x4 alone passes the 0x5 model
                // check and the 0x4 listener check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a model or callback change not yet applied, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored.
        boolean variableSet = true;
        // 40: model, 43: onTicketRemoveTap
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.VoucherTicketModel) variable);
        }
        else if (43 == variableId) {
            setOnTicketRemoveTap((nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.VoucherTicketModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings reads and clears the mask under the same lock, so a bit set here is
            // not lost in between.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding. requestRebind only schedules executeBindings; it
        // does not run it now.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOnTicketRemoveTap(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap onTicketRemoveTap) {
        this.mOnTicketRemoveTap = onTicketRemoveTap;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the click handler reads the
            // field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one step. A change that arrives while the views are
            // being updated sets fresh bits and causes its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes a local snapshot so that a concurrent setModel cannot mix values from two models
        // in one pass.
        nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.VoucherTicketModel model = mModel;
        java.lang.String modelPriceTotal = null;
        java.lang.String modelCardNumber = null;
        java.lang.String modelDescription = null;
        boolean modelPriceTotalJavaLangStringNull = false;

        // 0x5 combines the model bit (0x1) and the full-refresh bit (0x4). For example, after only
        // setOnTicketRemoveTap the mask is 0x2, and 0x2 & 0x5 is 0, so no model values are read.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, all three strings stay null, so every text is cleared and the
                // price flag below is false.
                if (model != null) {
                    // read model.priceTotal
                    modelPriceTotal = model.getPriceTotal();
                    // read model.cardNumber
                    modelCardNumber = model.getCardNumber();
                    // read model.description
                    modelDescription = model.getDescription();
                }

                // read (model.priceTotal != null)
                modelPriceTotalJavaLangStringNull = (modelPriceTotal) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, modelCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextLabel, modelPriceTotal);
            // Passes whether the price string is non-null; an empty string still counts as
            // present.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.priceTextLabel, modelPriceTotalJavaLangStringNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, because the listener object never changes.
            this.removeButton.setOnClickListener(mCallback54);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onTicketRemoveTap
        nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap onTicketRemoveTap = mOnTicketRemoveTap;
        // onTicketRemoveTap != null
        boolean onTicketRemoveTapJavaLangObjectNull = false;

        // The callback is read at click time and null makes the click a no-op. sourceId is not
        // checked because this binding has only one listener.
        onTicketRemoveTapJavaLangObjectNull = (onTicketRemoveTap) != (null);
        if (onTicketRemoveTapJavaLangObjectNull) {

            onTicketRemoveTap.remove();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onTicketRemoveTap
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
