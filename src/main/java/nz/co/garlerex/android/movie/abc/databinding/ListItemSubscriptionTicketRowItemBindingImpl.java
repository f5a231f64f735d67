/*
 * Keeps one subscription ticket row in step with a SubscriptionTicketSelectionViewHolder. The
 * increment button is disabled while maxReached is true, the nested ticket list follows
 * showTicketsView, and a tap on the button calls increment() on the bound holder. Setting the
 * holder, or a change in either observable, marks mDirtyFlags and schedules executeBindings. The
 * included detail row binding is handled as a child: invalidation, pending checks, the lifecycle
 * owner and execution are all passed down to it, and it is rebound at the end of every pass.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ListItemSubscriptionTicketRowItemBindingImpl extends ListItemSubscriptionTicketRowItemBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound slots in all, with one include registered under the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The detail_row_layout include lands at bindings index 3, so mapBindings places a
        // DetailRowLayoutBinding there instead of a plain view.
        sIncludes.setIncludes(0,
            new String[] {"detail_row_layout"},
            new int[] {3},
            new int[] {R.layout.detail_row_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once with source id 1 and attached to the increment button only on passes that follow
     * invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemSubscriptionTicketRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 the increment button, 2 the RecyclerView and 3 the included
        // detail binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSubscriptionTicketRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots this binding reserves for its view model's fields.
        super(bindingComponent, root, 3
            , (nz.co.garlerex.android.movie.abc.databinding.DetailRowLayoutBinding) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Links the included binding to this one, so rebind requests from the detail row are
        // handled through this binding.
        setContainedBinding(this.detailLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.incrementButton.setTag(null);
        this.subscriptionView.setTag(null);
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with 0x1, so the first pass attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The detail row is invalidated too, so a full refresh also reaches the included layout.
        detailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the detail row counts even when this binding's own flags are clear.
        if (detailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 72 is accepted; other ids return false and leave the holder unchanged.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder ViewModel) {
        // The holder is stored before the flag is raised, so the scheduled pass reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included detail row works under the same lifecycle owner as this row.
        detailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is maxReached and slot 1 is showTicketsView from executeBindings; a known slot
        // sets bit 0x4 and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 2 :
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
        // Flags are taken and cleared under one lock, so a change during the pass leads to another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder viewModel = mViewModel;
        androidx.databinding.ObservableBoolean maxReached = null;
        boolean maxReachedGet = false;
        if (viewModel != null) {
            maxReached = viewModel.getMaxReached();
        }
        // Registering null drops any listener left on the previous holder's observable in this
        // slot.
        updateRegistration(0, maxReached);
        if (maxReached != null) {
            maxReachedGet = maxReached.get();
        }
        androidx.databinding.ObservableBoolean showTickets = null;
        boolean showTicketsGet = false;
        if (viewModel != null) {
            showTickets = viewModel.getShowTicketsView();
        }
        // Same pattern for slot 1: the listener moves to the current holder's observable, or is
        // removed when there is none.
        updateRegistration(1, showTickets);
        if (showTickets != null) {
            showTicketsGet = showTickets.get();
        }
        // Example: maxReached true gives setEnabled(false); with no holder bound, maxReachedGet
        // stays false and the button remains enabled.
        this.incrementButton.setEnabled(!maxReachedGet);
        // showTicketsGet defaults to false when there is no holder or no observable.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.subscriptionView, showTicketsGet);
        if ((dirtyFlags & 0x1L) != 0) {
            // The listener never changes, so it is attached only on the pass that follows
            // invalidateAll.
            this.incrementButton.setOnClickListener(mCallback1);
        }
        // Runs last so that the detail row is brought up to date in the same pass as this row's
        // own views.
        executeBindingsOn(detailLayout);
    }

    /**
     * Source id 1 is the only case, and a tap while no holder is bound is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.increment();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
