/*
 * Binds one recommended-film card to a HomePageFilmViewData. setFilm stores the film, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the object lock. It then reads every film property in one pass and
 * pushes the values into the title, rating, star, total and poster views. The dirty bits are the
 * only state that the setters share with the binding pass. Either bit triggers the same full
 * update.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.binding.Bindings;
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageFilmViewData;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl;
import nz.co.garlerex.android.movie.abc.ui.views.EllipsizeTextView;

import unnamed.HashUtils;

public class ListItemHomePageRecommendedFilmBindingImpl extends ListItemHomePageRecommendedFilmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card container is located by resource id, and it lands in slot 6; the other
        // views are found through their binding tags during mapBindings.
        sViewsWithIds.put(R.id.homepage_recommended_card, 6);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ListItemHomePageRecommendedFilmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root CardView, 1 to 5 are the tagged content views and 6 is the
        // id-mapped card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemHomePageRecommendedFilmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked. The array indices decide which
        // view each public field receives, so they must match the slots that mapBindings fills.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (EllipsizeTextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            );
        this.homepageRecommendedFilmTitle.setTag(null);
        this.homepageRecommendedRating.setTag(null);
        this.homepageRecommendedRatingStar.setTag(null);
        this.homepageRecommendedRatingTotal.setTag(null);
        this.imgPoster.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even if setFilm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. Bit 0x2 alone is enough because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still queued. The read takes the same lock that the
            // setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for the film; any other id stores nothing and returns
        // false.
        if (17 == variableId) {
            setFilm((HomePageFilmViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilm(@Nullable HomePageFilmViewData Film) {
        this.mFilm = Film;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id 17 before the rebind that applies the new film
        // is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means that a setFilm during this pass sets
            // fresh bits and schedules another bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingExpressionHasRating = false;
        HomePageFilmViewData film = mFilm;
        java.lang.String androidxDatabindingExpressionRatingTotalDisplay = null;
        CdnUrl androidxDatabindingExpressionCensorRatingCdnUrl = null;
        java.lang.String androidxDatabindingExpressionRating = null;
        java.lang.String androidxDatabindingExpressionMaxRating = null;
        java.lang.String androidxDatabindingExpressionImageUrl = null;
        java.lang.String androidxDatabindingExpressionTitle = null;
        java.lang.String androidxDatabindingExpressionCensorRating = null;
        java.lang.String androidxDatabindingExpressionFallbackImageUrl = null;

        // With a null film every read stays null and hasRating stays false. The rating views are
        // then hidden, and the text and image bindings receive nulls.
        if ((dirtyFlags & 0x3L) != 0) {
                if (film != null) {
                    // read film.censorRatingCdnUrl
                    androidxDatabindingExpressionCensorRatingCdnUrl = film.getCensorRatingCdnUrl();
                    // read film.rating
                    androidxDatabindingExpressionRating = film.getRating();
                    // read film.maxRating
                    androidxDatabindingExpressionMaxRating = film.getMaxRating();
                    // read film.imageUrl
                    androidxDatabindingExpressionImageUrl = film.getImageUrl();
                    // read film.title
                    androidxDatabindingExpressionTitle = film.getTitle();
                    // read film.censorRating
                    androidxDatabindingExpressionCensorRating = film.getCensorRating();
                    // read film.fallbackImageUrl
                    androidxDatabindingExpressionFallbackImageUrl = film.getFallbackImageUrl();
                }

                // read film.rating != null
                androidxDatabindingExpressionHasRating = androidxDatabindingExpressionRating != null;
            // build the "/maxRating" text
            androidxDatabindingExpressionRatingTotalDisplay = HashUtils.concat("/", androidxDatabindingExpressionMaxRating);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Bindings.loadImage(this.homepageRecommendedFilmTitle, androidxDatabindingExpressionTitle, androidxDatabindingExpressionCensorRating, androidxDatabindingExpressionCensorRatingCdnUrl);
            TextViewBindingAdapter.setText(this.homepageRecommendedRating, androidxDatabindingExpressionRating);
            // The rating, the star and the total share one visibility flag. A film with a null
            // rating hides all three, even when its maxRating is present.
            Bindings.bindVisibility(this.homepageRecommendedRating, androidxDatabindingExpressionHasRating);
            Bindings.bindVisibility(this.homepageRecommendedRatingStar, androidxDatabindingExpressionHasRating);
            TextViewBindingAdapter.setText(this.homepageRecommendedRatingTotal, androidxDatabindingExpressionRatingTotalDisplay);
            Bindings.bindVisibility(this.homepageRecommendedRatingTotal, androidxDatabindingExpressionHasRating);
            // The poster receives the primary and fallback URLs, with the same default landscape
            // drawable in both drawable positions; that drawable is resolved again on each bind.
            Bindings.loadImage(this.imgPoster, androidxDatabindingExpressionImageUrl, androidxDatabindingExpressionFallbackImageUrl, AppCompatResources.getDrawable(this.imgPoster.getContext(), R.drawable.movie_default_image_landscape), 0, AppCompatResources.getDrawable(this.imgPoster.getContext(), R.drawable.movie_default_image_landscape), 0, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): film
        flag 1 (0x2L): null
    flag mapping end*/
}
