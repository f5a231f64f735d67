/*
 * Binds four nullable strings (service fee, points total, total and savings) into four text views
 * of the wizard list footer. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, then updates only the views
 * whose bits are set. Service fee, points total and savings are also hidden or shown through
 * Bindings.bindVisibility, depending on whether their text is non-empty. mDirtyFlags is shared
 * between the setters and the binding pass and is only read or written while holding this object's
 * lock.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWizardListFooterBindingImpl extends FragmentWizardListFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentWizardListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the views this layout marks for binding; with
        // both lookup tables null, no included layouts or id-only views add slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWizardListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not index order: slot 0 is the
        // root, 3 is points total, 2 savings, 1 total and 4 service fee; the local field count of
        // 0 matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag then ties this
        // binding to the root view.
        this.empty.setTag(null);
        this.fragmentWizardPointsTotal.setTag(null);
        this.fragmentWizardSavings.setTag(null);
        this.fragmentWizardTotal.setTag(null);
        this.textviewServiceFee.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first binding pass write every view, even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask tested in executeBindings (0x11, 0x12, 0x14,
                // 0x18), so setting only it refreshes all views; it replaces the bits rather than
                // adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidation until executeBindings consumes the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in each setter; an unknown id
        // returns false, and a non-null value that is not a String throws ClassCastException at
        // the cast.
        if (52 == variableId) {
            setServiceFee((String) variable);
        }
        else if (47 == variableId) {
            setPointsTotal((String) variable);
        }
        else if (64 == variableId) {
            setTotal((String) variable);
        }
        else if (51 == variableId) {
            setSavings((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceFee(@Nullable String ServiceFee) {
        // The value is written before the lock is taken, so a binding pass that is already running
        // may read either the old or the new string; the bit set next guarantees another pass.
        this.mServiceFee = ServiceFee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setPointsTotal(@Nullable String PointsTotal) {
        this.mPointsTotal = PointsTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable String Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setSavings(@Nullable String Savings) {
        this.mSavings = Savings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a setter racing with this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceFee = mServiceFee;
        boolean isServiceFeeNotNullNotEmpty = false;
        java.lang.String pointsTotal = mPointsTotal;
        boolean isPointsTotalNotNullNotEmpty = false;
        java.lang.String total = mTotal;
        java.lang.String savings = mSavings;
        boolean isSavingsNotNullNotEmpty = false;

        // 0x11 is the service-fee bit or the full-refresh bit; null and "" both leave the flag
        // false, so serviceFee "" ends up hidden with empty text.
        if ((dirtyFlags & 0x11L) != 0) {

                    if (serviceFee != null) {
                        // read !TextUtils.isEmpty(serviceFee)
                        isServiceFeeNotNullNotEmpty = !android.text.TextUtils.isEmpty(serviceFee);
                    }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    if (pointsTotal != null) {
                        // read !TextUtils.isEmpty(pointsTotal)
                        isPointsTotalNotNullNotEmpty = !android.text.TextUtils.isEmpty(pointsTotal);
                    }
        }
        // Same rule for savings under mask 0x18: for example "5.00" gives true and the savings
        // view is shown.
        if ((dirtyFlags & 0x18L) != 0) {

                    if (savings != null) {
                        // read !TextUtils.isEmpty(savings)
                        isSavingsNotNullNotEmpty = !android.text.TextUtils.isEmpty(savings);
                    }
        }
        // Points total gets both its text and its visibility from the same dirty check; null text
        // with a false flag hides it.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentWizardPointsTotal, pointsTotal);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.fragmentWizardPointsTotal, isPointsTotalNotNullNotEmpty);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.fragmentWizardSavings, isSavingsNotNullNotEmpty);
        }
        // Total only has its text set; its visibility is never changed here.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentWizardTotal, total);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentWizardSavings, savings);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.textviewServiceFee, isServiceFeeNotNullNotEmpty);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewServiceFee, serviceFee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceFee
        flag 1 (0x2L): pointsTotal
        flag 2 (0x4L): total
        flag 3 (0x8L): savings
        flag 4 (0x10L): null
        flag mapping end*/
}
