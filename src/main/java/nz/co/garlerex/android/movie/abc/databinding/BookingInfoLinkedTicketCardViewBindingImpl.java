/*
 * Fills the linked-ticket card from its view model and sends card taps to the view model's
 * openBooking. setViewModel sets bit 0x1 and requests a rebind. executeBindings reads subtitle,
 * title, image URL and fallback URL and applies them through Bindings.loadImage and the text
 * adapters. The click listener is attached only when bit 0x2, set by invalidateAll, is present.
 * Nothing observable is registered, so view model changes appear only after setViewModel or
 * invalidateAll.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class BookingInfoLinkedTicketCardViewBindingImpl extends BookingInfoLinkedTicketCardViewBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is reached by id; it lands in slot 4 of the 5-slot array, while the
        // other views are found by their binding tags at 0 to 3.
        sViewsWithIds.put(R.id.guideline_left, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public BookingInfoLinkedTicketCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookingInfoLinkedTicketCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds the subtitle and slot 2 the title; swapping them here would swap the two
        // texts on screen.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clearing the tags after mapping leaves the views untagged, since the tags were only
        // needed to find them.
        this.TEMPABooking.setTag(null);
        this.deliveredConcessionsBarcodeImage.setTag(null);
        this.deliveredConcessionsSubtitleTextView.setTag(null);
        this.deliveredConcessionsTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the click listener and also
        // reads the view model through the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x2 still satisfies both checks in executeBindings, so
            // nothing is skipped.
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
        // 72 matches the id notified in setViewModel; other ids return false so the caller knows
        // they were not handled.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedTicketBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedTicketBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the content is marked dirty; the existing click listener stays and uses the new
            // view model, because it reads mViewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable slots passed to super, nothing is registered that could report
        // changes.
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
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFallbackImageUrl = null;
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedTicketBookingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null view model leaves all four strings null; they are still passed on, so the
            // texts are cleared and loadImage receives null URLs.
            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.fallbackImageUrl
                viewModelFallbackImageUrl = viewModel.getFallbackImageUrl();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // For example, after invalidateAll dirtyFlags is 0x2, so 0x2 & 0x2 is nonzero and the
            // listener is set; after setViewModel alone it is 0x1 and this step is skipped.
            this.TEMPABooking.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same landscape default drawable is resolved from the image view's context twice
            // per rebind and passed in both drawable positions, alongside the two URLs.
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.deliveredConcessionsBarcodeImage, viewModelImageUrl, viewModelFallbackImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.deliveredConcessionsBarcodeImage.getContext(), R.drawable.movie_default_image_landscape), 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.deliveredConcessionsBarcodeImage.getContext(), R.drawable.movie_default_image_landscape), 0, null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredConcessionsSubtitleTextView, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredConcessionsTitleTextView, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // LinkedTicketBookingViewModel viewModel
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.LinkedTicketBookingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the card is tapped, not when it is bound, so a null view model
        // makes the tap a no-op.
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
