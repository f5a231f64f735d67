/*
 * Binds the collapsing toolbar overlay, whose only dynamic part is the start-my-order stub. No
 * observables are watched here, so a rebind happens only on construction or when
 * setStartMyOrderViewModel stores a new model. Each pass hands the current model to the stub's
 * inner binding as variable 72. It then runs that inner binding's pending work at once, so the
 * nested views update in the same pass as the overlay.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingInfoCollapsingToolbarOverlayLayoutBindingImpl extends BookingInfoCollapsingToolbarOverlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All ten views are id-only. The stubs take slots 1 and 2, the other views take slots 3 to
        // 10, and slot 0 is left for the root, so mapBindings needs an array of 11.
        sViewsWithIds.put(R.id.fragment_component_booking_info_barcode_container_parent, 3);
        sViewsWithIds.put(R.id.fragment_component_booking_info_barcode_container, 4);
        sViewsWithIds.put(R.id.fragment_component_booking_info_booking_barcode_image, 5);
        sViewsWithIds.put(R.id.fragment_component_booking_info_booking_reference_label, 6);
        sViewsWithIds.put(R.id.booking_info_collapsing_toolbar_container_session_date, 7);
        sViewsWithIds.put(R.id.booking_info_collapsing_toolbar_date, 8);
        sViewsWithIds.put(R.id.booking_info_collapsing_toolbar_container_session_time, 9);
        sViewsWithIds.put(R.id.booking_info_collapsing_toolbar_session_time, 10);
        sViewsWithIds.put(R.id.refunded_stub, 1);
        sViewsWithIds.put(R.id.start_my_order_stub, 2);
    }
    // views

    public BookingInfoCollapsingToolbarOverlayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BookingInfoCollapsingToolbarOverlayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the overlay registers no observables itself, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]));
        this.bookingInfoCollapsingToolbarContainerRoot.setTag(null);
        // Each proxy gets this binding as its container, so the stub's binding is connected to
        // this one once it inflates.
        this.refundedStub.setContainingBinding(this);
        this.startMyOrderStub.setContainingBinding(this);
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
        // Id 59 routes to setStartMyOrderViewModel; it differs from id 72, which this class uses
        // when it passes the model down.
        if (59 == variableId) {
            setStartMyOrderViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStartMyOrderViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel StartMyOrderViewModel) {
        this.mStartMyOrderViewModel = StartMyOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, every slot falls through to false.
        switch (localFieldId) {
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
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingInfoStartMyOrderViewModel startMyOrderViewModel = mStartMyOrderViewModel;
        // The start-my-order popup binds once its stub has been inflated.
        if (this.startMyOrderStub.isInflated() && this.startMyOrderStub.getBinding() != null) {
            // The model goes down as variable 72, the id the view-model setters in these bindings
            // answer to; a null model is passed on too, clearing the inner one.
            this.startMyOrderStub.getBinding().setVariable(72, startMyOrderViewModel);
        }
        if (this.startMyOrderStub.getBinding() != null) {
            // executeBindingsOn applies the inner binding's pending changes now instead of waiting
            // for its own scheduled pass; before inflation getBinding is null and nothing runs.
            executeBindingsOn(this.startMyOrderStub.getBinding());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
