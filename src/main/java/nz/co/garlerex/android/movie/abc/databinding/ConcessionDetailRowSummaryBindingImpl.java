/*
 * Binds one concession summary row to an IBookingDetailConcessionViewModel. setViewModel and
 * changes to any of six observables set dirty bits and request a rebind. executeBindings then
 * reads each observable in turn, re-registers it in its slot, and writes text and visibility to
 * the row's views. The image is loaded from the model's URLs only when a model is present. The
 * edit button's listener carries source id 1 back into _internalCallbackOnClick, which calls
 * edit() on the model current at click time.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nz.co.garlerex.android.movie.abc.R;

public class ConcessionDetailRowSummaryBindingImpl extends ConcessionDetailRowSummaryBinding  implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created in the constructor with source id 1 and attached to the edit button on the first
     * binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ConcessionDetailRowSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 7 views here: the root at index 0 and the six exposed views at indexes
        // 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConcessionDetailRowSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, used in executeBindings and onFieldChange.
        // The indexes map 4 to details, 6 to editButton, 1 to image, 5 to loyaltyPoints, 3 to
        // price and 2 to title.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        this.details.setTag(null);
        this.loyaltyPoints.setTag(null);
        this.editButton.setTag(null);
        // Marks the root with this binding after each view's tag has been cleared.
        setRootTag(root);
        mCallback1 = new nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the pass it schedules attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just 0x1, the bit that makes executeBindings attach
                // the edit listener.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of 0x1, 0x2 or 0x4 is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 72; other ids return false without touching the binding.
        if (72 == variableId) {
            setViewModel((nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marked under the lock so it cannot be lost to a concurrent reset in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every slot from 0 to 5 sets the same 0x4 bit, because the next pass rereads all six
            // observables anyway.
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
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        // An unknown slot is reported as not handled and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so changes during this
            // pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> titleText = null;
        java.lang.String titleTextGet = null;
        if (viewModel != null) {
            titleText = viewModel.getTitle();
        }
        // Slot 0 watches the title; passing null when there is no model drops any earlier
        // registration in this slot.
        updateRegistration(0, titleText);
        if (titleText != null) {
            titleTextGet = titleText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> priceText = null;
        java.lang.String priceTextGet = null;
        if (viewModel != null) {
            priceText = viewModel.getPrice();
        }
        // The slot numbers 0 to 5 used here must stay the same as the cases in onFieldChange.
        updateRegistration(1, priceText);
        if (priceText != null) {
            priceTextGet = priceText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> detailsText = null;
        java.lang.String detailsTextGet = null;
        if (viewModel != null) {
            detailsText = viewModel.getDetails();
        }
        updateRegistration(2, detailsText);
        if (detailsText != null) {
            detailsTextGet = detailsText.get();
        }
        androidx.databinding.ObservableField<java.lang.String> pointsText = null;
        java.lang.String pointsTextGet = null;
        if (viewModel != null) {
            pointsText = viewModel.getLoyaltyPoints();
        }
        updateRegistration(3, pointsText);
        if (pointsText != null) {
            pointsTextGet = pointsText.get();
        }
        androidx.databinding.ObservableBoolean showDetails = null;
        // A missing flag observable counts as false, which hides the details text.
        boolean showDetailsGet = false;
        if (viewModel != null) {
            showDetails = viewModel.getShowDetails();
        }
        updateRegistration(4, showDetails);
        if (showDetails != null) {
            showDetailsGet = showDetails.get();
        }
        androidx.databinding.ObservableBoolean editable = null;
        boolean editableGet = false;
        if (viewModel != null) {
            editable = viewModel.getEditable();
        }
        updateRegistration(5, editable);
        if (editable != null) {
            editableGet = editable.get();
        }
        // With no model the image is not touched at all, unlike the text views, which are set to
        // null.
        if (viewModel != null) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.image, viewModel.getImageUrl(), viewModel.getFallbackImageUrl(), null, R.attr.concessionDefaultImage, null, R.attr.concessionDefaultImage, null, 0);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, detailsTextGet);
        // The details text is set even when hidden; its visibility follows showDetails alone, not
        // whether the text is empty.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.details, showDetailsGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyPoints, pointsTextGet);
        // For example, points text of "" or null hides the view, while any non-empty text shows
        // it.
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.loyaltyPoints, !android.text.TextUtils.isEmpty(pointsTextGet));
        nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.editButton, editableGet);
        // Only the pass after invalidateAll attaches the listener; model swaps do not reattach it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.editButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads mViewModel at click time, so a click with no model set does nothing, and a later model
     * swap needs no new listener.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.IBookingDetailConcessionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.edit();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
