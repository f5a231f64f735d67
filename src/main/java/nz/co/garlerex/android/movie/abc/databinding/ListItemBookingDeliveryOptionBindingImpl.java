/*
 * Concrete binding for the booking delivery option list item. It locates the image, the title
 * container, the title, the cinema name and quantity views, and two guidelines, and it keeps the
 * BookingItemContract.ViewModel handed to setViewModel. Dirty bits follow the same scheme as the
 * other bindings: 0x1 comes from invalidateAll and 0x2 from setViewModel, and executeBindings
 * takes and clears them under the lock. No observable slots exist, so onFieldChange never reports
 * a change.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemBookingDeliveryOptionBindingImpl extends ListItemBookingDeliveryOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two guidelines are found by id rather than by binding tag, so they go into slots 6
        // and 7, after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemBookingDeliveryOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots cover the root, five tagged views and two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemBookingDeliveryOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count is zero, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the six views found by tag are reset here; the guidelines were matched by id.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.titleLayout.setTag(null);
        this.titleView.setTag(null);
        this.cinemaNameView.setTag(null);
        this.quantityView.setTag(null);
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
        // Only variable id 72 is accepted. The parent radio button row calls setViewModel directly
        // instead of going through here.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract.ViewModel ViewModel) {
        // The model is stored without any observer registration, so changes inside it do not mark
        // this binding dirty; only a new setViewModel call does.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots, no id can match, and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so hasPendingBindings reports
        // false once this pass has started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract.ViewModel viewModel = mViewModel;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
