/*
 * Binds a CinemaInformationCollapsedViewModel to the collapsed cinema row. Each pass copies
 * getInformation into the information TextView. A tap anywhere on the root LinearLayout reaches
 * _internalCallbackOnClick, which calls expand on the current model. The expand icon is collected
 * from the layout but receives no data. invalidateAll and setViewModel mark mDirtyFlags under
 * synchronized(this) and request a rebind, and executeBindings consumes those flags.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingDetailCinemaInformationCollapsedBindingImpl extends BookingDetailCinemaInformationCollapsedBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BookingDetailCinemaInformationCollapsedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the information text and 2 the expand
        // icon. The base constructor takes the icon first, so the indices appear swapped below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookingDetailCinemaInformationCollapsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so only setViewModel or invalidateAll triggers a refresh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.information.setTag(null);
        this.expandIcon.setTag(null);
        setRootTag(root);
        // Id 1 ties this listener to case 1 in _internalCallbackOnClick.
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the bit that makes the next pass install the click listener on the
                // root.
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
        // Accepts only id 72, the same id this class reports through notifyPropertyChanged. Any
        // other id returns false.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Taking and zeroing the flags under the lock means bits set by a concurrent setter carry
        // over into a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel viewModel = mViewModel;
        // Rewritten on every pass. A null model shows null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.information, viewModel != null ? viewModel.getInformation() : null);
        // The listener goes on the whole root row, not on the icon, and only after invalidateAll.
        // It stays attached because the callback reads mViewModel on each tap.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.CinemaInformationCollapsedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Skipped when no model is set, so a tap before setViewModel does nothing.
                    viewModel.expand();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
