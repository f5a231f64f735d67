/*
 * Drives the booking_info layout's pull-to-refresh from an IBookingConfirmationViewModel. Each
 * pass copies the model's refreshing flag into the SwipeRefreshLayout and watches that flag in
 * slot 0, so a change to it schedules another pass. A user pull goes through the shared
 * OnRefreshListener back to _internalCallbackOnRefresh, which calls refresh on whatever model is
 * set at that moment. mDirtyFlags, guarded by this object's lock, holds 0x1 for a full rebind, 0x2
 * for a new model and 0x4 for a change in the watched flag.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingInfoBindingImpl extends BookingInfoBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnRefreshListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get the fixed slots 2 to 4 in the bindings array,
        // while slots 0 and 1 are left for the root and the refresh layout.
        sViewsWithIds.put(android.R.id.list, 2);
        sViewsWithIds.put(R.id.frame_container, 3);
        sViewsWithIds.put(R.id.booking_details_actions, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallbackRefresh;

    public BookingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the refreshing flag.
        super(bindingComponent, root, 1
            , (nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.FloatingButtonBarView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass, which carries bit 0x1, has a listener to
        // attach.
        mCallbackRefresh = new nz.co.garlerex.android.movie.abc.generated.callback.OnRefreshListener(this, 1);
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
        // Id 72 is the only variable this binding takes; other ids return false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the refreshing flag; a change there sets 0x4 and asks for a rebind.
        switch (localFieldId) {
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
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean refreshing = null;
        boolean refreshingGet = false;
        if (viewModel != null) {
            refreshing = viewModel.getRefreshing();
        }
        // With no model, refreshing stays null and the layout is told false, which stops any
        // refresh indicator.
        updateRegistration(0, refreshing);
        if (refreshing != null) {
            refreshingGet = refreshing.get();
        }
        this.listSwipeRefreshLayout.setRefreshing(refreshingGet);
        // The listener is attached only on a full rebind. After construction the flags are 0x1, so
        // it is set once. A later setViewModel (0x2) or flag change (0x4) keeps the same listener,
        // which reads mViewModel afresh on every pull.
        if ((dirtyFlags & 0x1L) != 0) {
            this.listSwipeRefreshLayout.setOnRefreshListener(mCallbackRefresh);
        }
    }

    /**
     * sourceId is not consulted because only one callback, id 1, exists. A pull with no model set
     * does nothing.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingConfirmationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
