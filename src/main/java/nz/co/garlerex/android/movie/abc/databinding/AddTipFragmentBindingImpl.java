/*
 * Concrete binding for the add tip layout that copies an AddTipViewData snapshot into the views.
 * Setting view data marks a dirty bit and requests a rebind. executeBindings then reads the
 * selected index and up to four tip option strings to set each chip's text, visibility and checked
 * state, fills the total text views, and finally runs the included badge binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the badge binding so the two stay in
 * step. Flags are read and cleared under the object's lock, so marks set on other threads are not
 * lost.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class AddTipFragmentBindingImpl extends AddTipFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover the root, eight tagged views at 1 to 8, the badge include at 9, and
        // the three id-only views at 10 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Records that the root, at index 0, contains the layout_badge include, whose binding goes
        // into slot 9.
        sIncludes.setIncludes(0,
            new String[] {"layout_badge"},
            new int[] {9},
            new int[] {R.layout.layout_badge});
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id map to slots 10 to 12, and executeBindings never writes data to
        // them.
        sViewsWithIds.put(R.id.custom_amount_button, 10);
        sViewsWithIds.put(R.id.tip_custom_amount_edit_text, 11);
        sViewsWithIds.put(R.id.tip_custom_percent_edit_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddTipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddTipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the superclass parameter order; for example bindings[6]
        // becomes currencySymbol and bindings[1] becomes foodAndDrinkTotal, so any shift in
        // indices has to be mirrored in both places.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (nz.co.garlerex.android.movie.abc.databinding.LayoutBadgeBinding) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.TextView) bindings[7]);
        // Registers the badge as a child binding so the base class treats it as part of this one.
        setContainedBinding(this.timerBadge);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.foodAndDrinkTotal.setTag(null);
        this.tipOption0Chip.setTag(null);
        this.tipOption1Chip.setTag(null);
        this.tipOption2Chip.setTag(null);
        this.tipOption3Chip.setTag(null);
        this.currencySymbol.setTag(null);
        this.tipTotal.setTag(null);
        this.orderTotalWithTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The badge keeps its own flags, so it is invalidated explicitly as part of a full
        // refresh.
        timerBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending for this binding too, so callers that check
        // hasPendingBindings also wait for the badge.
        if (timerBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewData also reports to notifyPropertyChanged is accepted; any
        // other id leaves state untouched and returns false.
        if (70 == variableId) {
            setViewData((nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x2 marks the view data as changed; executeBindings clears it along with all
            // other bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included badge observe lifecycle-aware data too.
        timerBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local slot 0 is the only observable slot, matching the count of 1 given to the
            // superclass; a change there sets bit 0x4 and returns true so the base class treats it
            // as needing a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.tip.AddTipViewData viewData = mViewData;
        // A null view data leaves selectedIndex null, so every chip comes out unchecked; with
        // index 2, only tipOption2Chip is checked.
        java.lang.Integer selectedIndex = viewData != null ? viewData.getSelectedTipOptionIndex() : null;
        java.lang.String option0 = viewData != null ? viewData.getTipDisplayOption(0) : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipOption0Chip, option0);
        // Visibility is driven by whether option 0 has text, so a missing option reaches
        // bindVisibility as false.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.tipOption0Chip, option0 != null);
        // The null check comes first because selectedIndex is a boxed Integer; comparing a null
        // with 0 would throw on unboxing.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tipOption0Chip, selectedIndex != null && selectedIndex == 0);
        java.lang.String option1 = viewData != null ? viewData.getTipDisplayOption(1) : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipOption1Chip, option1);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.tipOption1Chip, option1 != null);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tipOption1Chip, selectedIndex != null && selectedIndex == 1);
        java.lang.String option2 = viewData != null ? viewData.getTipDisplayOption(2) : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipOption2Chip, option2);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.tipOption2Chip, option2 != null);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tipOption2Chip, selectedIndex != null && selectedIndex == 2);
        java.lang.String option3 = viewData != null ? viewData.getTipDisplayOption(3) : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipOption3Chip, option3);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.tipOption3Chip, option3 != null);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tipOption3Chip, selectedIndex != null && selectedIndex == 3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodAndDrinkTotal, viewData != null ? viewData.getFoodAndDrinkTotal() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencySymbol, viewData != null ? viewData.getCurrencySymbol() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTotal, viewData != null ? viewData.getTipTotal() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalWithTip, viewData != null ? viewData.getOrderTotalWithTip() : null);
        // Runs the badge's own pending bindings after this layout's views have been set.
        executeBindingsOn(timerBadge);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
