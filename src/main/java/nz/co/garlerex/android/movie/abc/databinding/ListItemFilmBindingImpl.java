/*
 * Fills the film list item from a FilmViewModel and forwards taps on the root card to that view
 * model. setViewModel sets bit 0x1 and requests a rebind. executeBindings then copies images,
 * texts, visibilities and the selected state from the view model's getters in one pass. Bit 0x2,
 * set at construction by invalidateAll, also attaches the click listener, which calls back into
 * _internalCallbackOnClick with source id 1. No observable fields are watched, so later changes
 * inside the view model show only after setViewModel or invalidateAll runs again.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.films.FilmViewModel;
import nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener;

import unnamed.HashUtils;

public class ListItemFilmBindingImpl extends ListItemFilmBinding implements nz.co.garlerex.android.movie.abc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guidelines carry no binding tag, so they are found by id and placed at indices 8 and
        // 9, after the root and the seven tagged views.
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * A single listener, created in the constructor and attached to the root card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root card at 0, tagged views 1 to 7, and the two guidelines at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.filmImage.setTag(null);
        this.filmTitle.setTag(null);
        this.filmDetails.setTag(null);
        this.filmRatingStar.setTag(null);
        this.filmRatingScore.setTag(null);
        this.tvRatingTotal.setTag(null);
        this.filmTicketAvailable.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick when the card is tapped.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the click listener; it also lies within the
                // 0x3 mask, so the values are read again whenever a view model is present.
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
            setViewModel((FilmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FilmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilmViewModel viewModel = mViewModel;
        // Example: after setViewModel(null), dirtyFlags 0x1 passes the mask but the null check
        // fails, so the views keep their previous content.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmImage, viewModel.getImageUrl());
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmTitle, viewModel.getTitle(), null, viewModel.getCensorRatingUrl());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmDetails, viewModel.getDetails());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmRatingScore, viewModel.getRating());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingTotal, viewModel.getRatingTotal());
            // The star, the score and the total all follow isRatingVisible, so they show or hide
            // together.
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.filmRatingStar, viewModel.isRatingVisible());
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.filmRatingScore, viewModel.isRatingVisible());
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.tvRatingTotal, viewModel.isRatingVisible());
            // true selects the film_list_book_now string and false selects
            // film_list_tickets_available.
            this.filmTicketAvailable.setText(viewModel.getHasBookNowLabel() ? R.string.film_list_book_now : R.string.film_list_tickets_available);
            nz.co.garlerex.android.movie.abc.binding.Bindings.bindVisibility(this.filmTicketAvailable, viewModel.isTicketAvailableVisible());
            nz.co.garlerex.android.movie.abc.binding.Bindings.selected(this.mboundView0, viewModel.isSelected());
        }
        // Only the full invalidation bit attaches the listener; a plain setViewModel (0x1) leaves
        // the one already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read at tap time, so a tap goes to the current view model, and a tap while
        // it is null is ignored.
        FilmViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
