/*
 * Binds a CinemaInformationViewModel to the cinema information layout. The constructor collects
 * the root LinearLayout and its four child views, then calls invalidateAll to schedule the first
 * pass. Each executeBindings pass writes the cinema name, screen name and swap-button text, hands
 * the model to the seat list container, and sets the button's visibility from getCanSwapSeats.
 * Button taps come back through _internalCallbackOnClick, which calls swapSeatsClicked on
 * whichever model is current. mDirtyFlags, guarded by synchronized(this), is shared between the
 * setters that mark work and the pass that consumes it.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingDetailCinemaInformation2BindingImpl extends BookingDetailCinemaInformation2Binding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BookingDetailCinemaInformation2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array. Slot 0 is the root layout, and
        // slots 1 to 4 are the tagged children passed to the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookingDetailCinemaInformation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the model is observed, so the views refresh only
        // when setViewModel or invalidateAll runs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (nz.co.garlerex.android.movie.abc.ui.views.BookingDetailsSeatListContainer) bindings[3]
            , (android.widget.Button) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find that view. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.cinemaName.setTag(null);
        this.screenName.setTag(null);
        this.seatList.setTag(null);
        this.swapSeatsButton.setTag(null);
        setRootTag(root);
        // Source id 1 is the value that _internalCallbackOnClick switches on.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so after construction the initial all-ones value
                // becomes only the bit that makes executeBindings attach the click listener.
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
        // Only variable id 72 is accepted, and any other id returns false. That lets the caller
        // tell that the variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any nonzero flag keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel viewModel = mViewModel;
        // All texts, the seat list and the visibility are rewritten on every pass, whichever bit
        // is set. With a null model the texts become null and bindVisibility receives false.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cinemaName, viewModel != null ? viewModel.getCinemaName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenName, viewModel != null ? viewModel.getScreenName() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.setViewModel(this.seatList, viewModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swapSeatsButton, viewModel != null ? viewModel.getSwapSeatsButtonText() : null);
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.swapSeatsButton, viewModel != null && viewModel.getCanSwapSeats());
        // The listener is attached only on a pass that follows invalidateAll, such as the first
        // one after construction. It needs no re-attaching later, because the callback looks up
        // mViewModel at click time.
        if ((dirtyFlags & 0x1L) != 0) {
            this.swapSeatsButton.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the current model on every tap, so a later setViewModel redirects clicks
                // without touching the listener. When no model is set the tap is ignored.
                nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.swapSeatsClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
