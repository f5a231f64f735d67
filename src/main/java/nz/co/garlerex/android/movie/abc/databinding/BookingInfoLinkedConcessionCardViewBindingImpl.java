/*
 * Fills the concession card from its view model and routes taps on the card to the view model's
 * openBooking. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * subtitle, barcode, title and format and pushes them into the barcode image and the two text
 * views. The click listener is attached only on a full invalidation (bit 0x2). No observable
 * fields are tracked, so a change inside the view model shows only after setViewModel or
 * invalidateAll runs again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingInfoLinkedConcessionCardViewBindingImpl extends BookingInfoLinkedConcessionCardViewBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guideline_left has an id but no bound expression, so it is found by id and placed at
        // index 4, the last of the 5 slots that mapBindings fills.
        sViewsWithIds.put(R.id.guideline_left, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public BookingInfoLinkedConcessionCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers indexes 0 to 3 for the tagged views, plus the guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookingInfoLinkedConcessionCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are passed. Note that index 3 goes to the subtitle and index 2 to
        // the title, matching the order mapBindings assigned.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BarcodeImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.TEMPABooking.setTag(null);
        this.deliveredConcessionsBarcodeImage.setTag(null);
        this.deliveredConcessionsSubtitleTextView.setTag(null);
        this.deliveredConcessionsTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so that the first pass both attaches the click listener and reads the view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both the 0x2 listener check and the 0x3 content check in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedConcessionBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedConcessionBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so swapping the view model refreshes the content but does not
            // reattach the click listener. The listener still uses the new model, because it reads
            // mViewModel when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the count passed to super is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelBarcode = null;
        java.lang.String viewModelTitle = null;
        com.google.zxing.BarcodeFormat viewModelFormat = null;
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedConcessionBookingViewModel viewModel = mViewModel;

        // With a null view model, all four values stay null and are still pushed, which clears the
        // texts and passes a null barcode.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.barcode
                    viewModelBarcode = viewModel.getBarcode();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.format
                    viewModelFormat = viewModel.getFormat();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only after invalidateAll; for example, setViewModel alone gives dirtyFlags 0x1,
            // and 0x1 & 0x2 is 0.
            this.TEMPABooking.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three sizes are looked up as pixel values from resources on every content rebind
            // and passed along with the format the view model chose.
            nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BarcodeImageView.setBarcode(
                this.deliveredConcessionsBarcodeImage, viewModelBarcode, 
                this.deliveredConcessionsBarcodeImage.getResources().getDimension(R.dimen.booking_detail_deliveries_barcode_width), 
                this.deliveredConcessionsBarcodeImage.getResources().getDimension(R.dimen.booking_detail_deliveries_barcode_height), 
                this.deliveredConcessionsBarcodeImage.getResources().getDimension(R.dimen.booking_detail_deliveries_qrcode_height), 
                viewModelFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredConcessionsSubtitleTextView, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredConcessionsTitleTextView, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // LinkedConcessionBookingViewModel viewModel
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedConcessionBookingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at tap time rather than captured at bind time, so a tap with no view
        // model does nothing, and a later setViewModel takes effect at once.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openBooking();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
