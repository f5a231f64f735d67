/*
 * Fills the share_image_normal views from a ShareImageViewModel: the background image, the movie,
 * time and seat texts, and a barcode drawable. The barcode is the only observable value.
 * executeBindings registers its ObservableField under local field 0, and a change to it reaches
 * onFieldChange, which sets a dirty bit so the binding schedules another pass. All other
 * view-model values are read only during a pass, so they refresh only after setViewModel,
 * invalidateAll or a barcode change. Every pass re-applies all views, whatever bits are set.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ShareImageNormalBindingImpl extends ShareImageNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShareImageNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root FrameLayout at 0 and the five child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareImageNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local-field slot, used for the barcode ObservableField. Following the
        // base constructor's order, bindings[1] becomes backgroundImage, [5] barcodeImage, [2]
        // movie, [4] seat and [3] time.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backgroundImage.setTag(null);
        this.movie.setTag(null);
        this.time.setTag(null);
        this.seat.setTag(null);
        this.barcodeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits with 0x1. Any nonzero value keeps
                // hasPendingBindings true, and executeBindings rebinds everything regardless.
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
        // Only variable id 72 is accepted; other ids return false so callers can tell the variable
        // is not part of this layout.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel ViewModel) {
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
            // Slot 0 is the barcode field. Returning true tells the base class the change needs a
            // rebind, which it then schedules.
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
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> barcodeDrawable = null;
        android.graphics.drawable.Drawable barcodeDrawableGet = null;
        if (viewModel != null) {
            barcodeDrawable = viewModel.getBarCodeDrawable();
        }
        // This runs even when barcodeDrawable is null. A null releases the listener on slot 0, and
        // a different field from a new view model replaces the old listener, so only the current
        // view model's barcode is watched.
        updateRegistration(0, barcodeDrawable);
        if (barcodeDrawable != null) {
            barcodeDrawableGet = barcodeDrawable.get();
        }
        if (viewModel != null) {
            // Only the background image depends on a non-null view model; the barcode and the
            // texts are set to null when there is none.
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.backgroundImage, viewModel.getBgImageUrl(), viewModel.getBgFallbackImageUrl(), null, 0, null, 0, viewModel.getBgImageLoadCallback(), viewModel.getRadiusBlur());
        }
        // Example: if the barcode field holds no drawable, get() returns null and the image view
        // is emptied.
        this.barcodeImage.setImageDrawable(barcodeDrawableGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movie, viewModel != null ? viewModel.getMovie() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModel != null ? viewModel.getTime() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seat, viewModel != null ? viewModel.getCinemaWithSeats() : null);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
