/*
 * Binds a film-details data object to a header with a title text view, a subtitle text view and a
 * bookmark check box inside a constraint layout root. A caller hands the data object to setModel,
 * which marks it dirty and asks for a rebind. executeBindings later takes and clears the pending
 * flags under the object lock, reads the title, subtitle, bookmark state and censor rating values
 * from the model, and pushes them onto the views. Dirty bits 0x1 (new model) and 0x2 (full
 * invalidation) are the inputs, and either one triggers the whole update.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleHeaderWithBookmarkBindingImpl extends TitleHeaderWithBookmarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleHeaderWithBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: slot 0 is the root layout, and slots 1 to 3 are
        // the title, subtitle and check box handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleHeaderWithBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases to
        // handle.
        super(bindingComponent, root, 0
            , (nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been taken out of bindings; the
        // check box gets a new tag later from executeBindings.
        this.filmTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.watchlistButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even if setModel is never called; it
        // replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setModel, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 40 is accepted; any other id returns false so the caller can tell this binding
        // has no such variable.
        if (40 == variableId) {
            setModel((nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in, so a pending full invalidation (0x2) is not lost when a model
            // arrives before the next bind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a setModel call that races
            // with this pass sets a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.Boolean modelIsBookmarked = null;
        nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl modelCensorRatingCdnUrl = null;
        java.lang.String stringValueOfModelTitleWatchlistButton = null;
        int modelIsBookmarkedViewVISIBLEViewGONE = 0;
        java.lang.String modelCensorRating = null;
        int subtitleViewGONEViewVISIBLE = 0;
        java.lang.String modelSubtitle = null;
        boolean modelIsBookmarkedViewBookmarkChecked = false;
        boolean subtitleIsEmpty = false;
        nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel.Data model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read stays null, so the views below get null text, an
                // unchecked and hidden check box, and a visible subtitle.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.isBookmarked
                    modelIsBookmarked = model.isBookmarked();
                    // read model.censorRatingCdnUrl
                    modelCensorRatingCdnUrl = model.getCensorRatingCdnUrl();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.censorRating
                    modelCensorRating = model.getCensorRating();
                }


                // read safeUnbox(model.isBookmarked)
                boolean modelIsBookmarkedViewBookmarkChecked_ = androidx.databinding.ViewDataBinding.safeUnbox(modelIsBookmarked);
                // read (model.isBookmarked) == (null)
                boolean modelIsBookmarkedNull = (modelIsBookmarked) == (null);
                // read model.title  + "_watchlist_button"
                stringValueOfModelTitleWatchlistButton = unnamed.StringBuilderUtils.concat(modelTitle, "_watchlist_button");
            // safeUnbox turns a null isBookmarked into false, and a null value also hides the
            // button: true gives VISIBLE and checked, false gives VISIBLE and unchecked, and null
            // gives GONE and unchecked.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsBookmarkedNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read model.isBookmarked ? true : false
                modelIsBookmarkedViewBookmarkChecked = ((modelIsBookmarkedViewBookmarkChecked_) ? (true) : (false));
                // read (model.isBookmarked) == (null) ? View.GONE : View.VISIBLE
                modelIsBookmarkedViewVISIBLEViewGONE = ((modelIsBookmarkedNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Only an empty string hides the subtitle: "" gives GONE, while a null subtitle skips
            // isEmpty, leaves subtitleIsEmpty false, and keeps the view VISIBLE with no text.
            if(modelSubtitle != null) {
                // read model.subtitle.isEmpty()
                subtitleIsEmpty = modelSubtitle.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subtitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read model.subtitle.isEmpty() ? View.GONE : View.VISIBLE
                subtitleViewGONEViewVISIBLE = ((subtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Same mask as the read block above, so views are written only in a pass where the values
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmTitle, modelTitle);
            // The title view is passed again, together with the title, rating text and rating CDN
            // URL, to the app's own loadImage adapter.
            nz.co.garlerex.android.movie.abc.binding.Bindings.loadImage(this.filmTitle, modelTitle, modelCensorRating, modelCensorRatingCdnUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
            this.subtitle.setVisibility(subtitleViewGONEViewVISIBLE);
            // The tag is the title with a fixed suffix; for example, a title of "Arrival" gives
            // "Arrival_watchlist_button".
            this.watchlistButton.setTag(stringValueOfModelTitleWatchlistButton);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.watchlistButton, modelIsBookmarkedViewBookmarkChecked);
            // Visibility depends on whether isBookmarked was null, not on its true or false value.
            this.watchlistButton.setVisibility(modelIsBookmarkedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
