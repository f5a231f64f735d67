/*
 * Binds four CharSequence inputs (points, label, amount and description) to the total layout, and
 * shows each only when it is non-empty. Each setter stores its value, sets one dirty bit and
 * schedules a rebind. executeBindings then reads the bits, works out each view's visibility, and
 * hides the details container when label, amount and description are all empty. Nothing is
 * observed, so new values reach the views only through the setters or invalidateAll.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.binding.Bindings;

public class LayoutTotalBindingImpl extends LayoutTotalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout detailsContainer;
    @NonNull
    private final android.widget.LinearLayout totalContainer;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six tagged views: slots 0 and 1 are the containers kept here, and slots 2 to 5
        // go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because none of the inputs is an observable object.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.totalContainer = (android.widget.LinearLayout) bindings[0];
        this.totalContainer.setTag(null);
        this.detailsContainer = (android.widget.RelativeLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.textViewBookingFee.setTag(null);
        this.textViewTotalLabel.setTag(null);
        this.textViewTotalPoints.setTag(null);
        this.textViewTotalPrice.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits-set value with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask that writes a view, so a full refresh rewrites each
                // view and reruns the html link setup.
                mDirtyFlags = 0x10L;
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
        // Unknown ids change nothing and return false.
        boolean variableSet = true;
        // 45: points, 35: label, 2: amount, 12: description
        if (45 == variableId) {
            setPoints((java.lang.CharSequence) variable);
        }
        else if (35 == variableId) {
            setLabel((java.lang.CharSequence) variable);
        }
        else if (2 == variableId) {
            setAmount((java.lang.CharSequence) variable);
        }
        else if (12 == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoints(@Nullable java.lang.CharSequence Points) {
        this.mPoints = Points;
        synchronized(this) {
            // Dirty bits are 0x1 points, 0x2 label, 0x4 amount, 0x8 description and 0x10 full
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.CharSequence Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no change notifications arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a value set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence points = mPoints;
        java.lang.CharSequence label = mLabel;
        java.lang.CharSequence amount = mAmount;
        java.lang.CharSequence description = mDescription;

        // When neither 0x1 nor 0x10 is set this stays false, but the points view is not written in
        // that pass.
        boolean pointsVisible = (dirtyFlags & 0x11L) != 0 ? !TextUtils.isEmpty(points) : false;
        boolean labelVisible = false;
        // 0x1e is any change to label, amount or description, or a full refresh, which are the
        // inputs to the container's visibility. The bits set here exist only in the local copy:
        // 0x40 means a non-empty label, and 0x20 means an empty label, which forces amount to be
        // read below.
        if ((dirtyFlags & 0x1eL) != 0) {
            labelVisible = !TextUtils.isEmpty(label);
            if (labelVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        boolean amountNotEmpty = (dirtyFlags & 0x14L) != 0 ? !TextUtils.isEmpty(amount) : false;
        boolean descriptionNotEmpty = (dirtyFlags & 0x18L) != 0 ? !TextUtils.isEmpty(description) : false;
        // with an empty label the amount is read again for the container visibility
        boolean amountVisible = (dirtyFlags & 0x20L) != 0 ? !TextUtils.isEmpty(amount) : amountNotEmpty;
        boolean labelOrAmountVisible = false;
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x100 marks that the label or the amount is shown. 0x80 marks that both are empty,
            // which forces description to be read below.
            labelOrAmountVisible = labelVisible || amountVisible;
            if (labelOrAmountVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // with neither label nor amount the description is read again for the container visibility
        boolean descriptionVisible = (dirtyFlags & 0x80L) != 0 ? !TextUtils.isEmpty(description) : descriptionNotEmpty;
        // Outside the 0x1e case the value is false, but the container is only updated under that
        // same mask.
        boolean detailsContainerVisible = (dirtyFlags & 0x1eL) != 0 ? labelOrAmountVisible || descriptionVisible : false;
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {
            Bindings.bindVisibility(this.detailsContainer, detailsContainerVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The description text and its visibility are written together under the description
            // mask.
            TextViewBindingAdapter.setText(this.textViewBookingFee, description);
            Bindings.bindVisibility(this.textViewBookingFee, descriptionVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The description view is set up for html links only on a full refresh.
            Bindings.setHtmlLinkClickable(this.textViewBookingFee, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTotalLabel, label);
            Bindings.bindVisibility(this.textViewTotalLabel, labelVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTotalPoints, points);
            Bindings.bindVisibility(this.textViewTotalPoints, pointsVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTotalPrice, amount);
            Bindings.bindVisibility(this.textViewTotalPrice, amountVisible);
        }
    }
}
