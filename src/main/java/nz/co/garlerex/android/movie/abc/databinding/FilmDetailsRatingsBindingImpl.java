/*
 * Turns a FilmDetailsRatingsModel into the visibility, text and icon of the rating views: the
 * average score row, the film rating frame, the user score and its no-score counterpart, and the
 * trailer rating frame with its thumb icon. setRating stores the model, sets bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2. executeBindings reads the model's properties, derives each
 * visibility from a chain of boolean conditions, and writes the results to eleven views at once.
 * No observable fields are watched, so changes inside a model show only after another setRating or
 * invalidateAll.
 */
package nz.co.garlerex.android.movie.abc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.R;

public class FilmDetailsRatingsBindingImpl extends FilmDetailsRatingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two rows exposed on the base class are looked up by id, into slots 12 and 13; slots
     * 0 to 11 hold the views bound internally.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.movie_rating, 12);
        sViewsWithIds.put(R.id.trailer_rating, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Only 0x1 (rating set) and 0x2 (invalidateAll) are ever stored here; every higher bit is set
     * only on the local copy inside executeBindings. Starting at -1 keeps a binding pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public FilmDetailsRatingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FilmDetailsRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing inside the model is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id this binding uses for the rating variable, the same id it passes to
        // notifyPropertyChanged in setRating.
        if (48 == variableId) {
            setRating((nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings.FilmDetailsRatingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings.FilmDetailsRatingsModel Rating) {
        // The model is not registered as an observable, so later changes inside the same object
        // need another setRating or invalidateAll to show.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields exist, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setRating that arrives during
            // binding leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings.FilmDetailsRatingsModel rating = mRating;
        boolean ratingIsFeatureBooking = false;
        unnamed.TrailerRating ratingTrailerRating = null;
        boolean ratingTrailerRatingNotNONE = false;
        boolean ratingTrailerRatingNONE = false;
        boolean stringUtilsHasTextAverageRatingScore = false;
        java.lang.String ratingTotalNumberOfReviews = null;
        java.lang.String ratingAverageRatingMaxScore = null;
        java.lang.String ratingUserRatingScore = null;
        java.lang.String ratingAverageRatingScore = null;
        java.lang.String ratingUserRatingMaxScore = null;
        int userRatingScoreVisibility = 0;
        int noUserRatingScoreVisibility = 0;

        // Either bit 0x1 or 0x2 means every property is read again. With a null rating every value
        // keeps its default of false, null or 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rating != null) {
                    // read rating.featureBooking
                    ratingIsFeatureBooking = rating.isFeatureBooking();
                    // read rating.totalNumberOfReviews
                    ratingTotalNumberOfReviews = rating.getTotalNumberOfReviews();
                    // read rating.trailerRating
                    ratingTrailerRating = rating.getTrailerRating();
                    // read rating.averageRatingMaxScore
                    ratingAverageRatingMaxScore = rating.getAverageRatingMaxScore();
                    // read rating.userRatingScore
                    ratingUserRatingScore = rating.getUserRatingScore();
                    // read rating.averageRatingScore
                    ratingAverageRatingScore = rating.getAverageRatingScore();
                    // read rating.userRatingMaxScore
                    ratingUserRatingMaxScore = rating.getUserRatingMaxScore();
                }

                // Bits set on the local copy record which way each condition went; the later
                // blocks test 0x4, 0x20, 0x100000 and 0x20000 to decide whether a second property
                // must be read. Here 0x8 means a feature booking and 0x4 means not.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(ratingIsFeatureBooking) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read rating.trailerRating != TrailerRating.NONE
            ratingTrailerRatingNotNONE = (ratingTrailerRating) != (unnamed.TrailerRating.NONE);
            // read rating.trailerRating == TrailerRating.NONE
            ratingTrailerRatingNONE = (ratingTrailerRating) == (unnamed.TrailerRating.NONE);
            // read StringUtils.hasText(rating.userRatingScore)
            boolean stringUtilsHasTextUserRatingScore = unnamed.StringUtils.hasText(ratingUserRatingScore);
            // read StringUtils.hasText(rating.averageRatingScore)
            stringUtilsHasTextAverageRatingScore = unnamed.StringUtils.hasText(ratingAverageRatingScore);

            // 0x20 records a trailer rating other than NONE, which later allows the LIKE test; a
            // null trailerRating, as with a null rating, also counts as not NONE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingTrailerRatingNotNONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x100000 records that the trailer rating is not NONE; only then is
            // trailerRatingEnabled read further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingTrailerRatingNONE) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsHasTextUserRatingScore) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // 0x20000 when StringUtils.hasText is true for averageRatingScore, 0x10000 when it is
            // false.
            if ((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsHasTextAverageRatingScore) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read !StringUtils.hasText(rating.userRatingScore)
            boolean stringUtilsHasTextUserRatingScoreInvert = !stringUtilsHasTextUserRatingScore;
            // read StringUtils.hasText(rating.userRatingScore) ? View.VISIBLE : View.GONE
            userRatingScoreVisibility = (stringUtilsHasTextUserRatingScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

            // The user score row and its no-score counterpart always get opposite visibilities, so
            // exactly one of them is VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsHasTextUserRatingScoreInvert) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !StringUtils.hasText(rating.userRatingScore) ? View.VISIBLE : View.GONE
                noUserRatingScoreVisibility = (stringUtilsHasTextUserRatingScoreInvert) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        boolean ratingAverageRatingEnabledInvert = false;
        // Bit 0x20000 means averageRatingScore has text. Only then is averageRatingEnabled
        // consulted; without text the row's visibility is forced further down.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read !rating.averageRatingEnabled
            ratingAverageRatingEnabledInvert = !((rating != null) ? rating.getAverageRatingEnabled() : false);
        }

        boolean ratingFilmRatingEnabledInvert = false;
        // Bit 0x4 means not a feature booking; only then is filmRatingEnabled consulted, because a
        // feature booking hides the film rating whatever that flag says.
        if ((dirtyFlags & 0x4L) != 0) {
            // read !rating.filmRatingEnabled
            ratingFilmRatingEnabledInvert = !((rating != null) ? rating.getFilmRatingEnabled() : false);
        }

        boolean ratingTrailerRatingEnabledInvert = false;
        // For a trailer rating other than NONE, the enabled flag decides visibility; a null rating
        // reads as disabled.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read !rating.trailerRatingEnabled
            ratingTrailerRatingEnabledInvert = !((rating != null) ? rating.getTrailerRatingEnabled() : false);
        }

        boolean ratingTrailerRatingLIKE = false;
        // Only a trailer rating other than NONE is compared with LIKE.
        if ((dirtyFlags & 0x20L) != 0) {
            // read rating.trailerRating == TrailerRating.LIKE
            ratingTrailerRatingLIKE = (ratingTrailerRating) == (unnamed.TrailerRating.LIKE);
        }

        int movieRatingVisibility = 0;
        int trailerRatingIcon = 0;
        int averageRatingVisibility = 0;
        int trailerRatingVisibility = 0;
        // Completes each conditional: a value whose property was skipped above is forced to the
        // result its condition implies, so the four booleans end up meaning hide film rating, show
        // thumb up, hide average row and hide trailer row.
        if ((dirtyFlags & 0x3L) != 0) {
            // read rating.featureBooking ? true : !rating.filmRatingEnabled
            if (ratingIsFeatureBooking) {
                // Example: featureBooking true sets bit 0x8, so filmRatingEnabled was never read;
                // forcing true here hides the film rating frame.
                ratingFilmRatingEnabledInvert = true;
            }
            // read rating.trailerRating != TrailerRating.NONE ? rating.trailerRating == TrailerRating.LIKE : false
            if (!ratingTrailerRatingNotNONE) {
                ratingTrailerRatingLIKE = false;
            }
            // read !StringUtils.hasText(rating.averageRatingScore) ? true : !rating.averageRatingEnabled
            if (!stringUtilsHasTextAverageRatingScore) {
                ratingAverageRatingEnabledInvert = true;
            }
            // read rating.trailerRating == TrailerRating.NONE ? true : !rating.trailerRatingEnabled
            if (ratingTrailerRatingNONE) {
                // Example: trailerRating NONE leaves bit 0x100000 clear, so trailerRatingEnabled
                // was never read and this forces the trailer frame to GONE.
                ratingTrailerRatingEnabledInvert = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingFilmRatingEnabledInvert) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingTrailerRatingLIKE) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingAverageRatingEnabledInvert) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(ratingTrailerRatingEnabledInvert) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // Example with a null rating: featureBooking is false and filmRatingEnabled reads
                // as false, so the film rating frame is GONE; a null trailerRating is neither NONE
                // nor LIKE, so the icon is thumb down and the trailer frame is GONE because
                // trailerRatingEnabled reads as false.
                movieRatingVisibility = (ratingFilmRatingEnabledInvert) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // Any trailer rating other than LIKE, including NONE and null, gives the thumb
                // down drawable.
                trailerRatingIcon = (ratingTrailerRatingLIKE) ? (R.drawable.ic_action_thumb_up_small) : (R.drawable.ic_action_thumb_down_small);
                averageRatingVisibility = (ratingAverageRatingEnabledInvert) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                trailerRatingVisibility = (ratingTrailerRatingEnabledInvert) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // All eleven bound views are written together whenever the rating was set or everything
        // was invalidated, because every value depends on the one rating object.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(averageRatingVisibility);
            this.mboundView10.setVisibility(trailerRatingVisibility);
            // The icon resource is set even when the trailer frame is GONE.
            nz.co.garlerex.android.movie.abc.binding.Bindings.setImageResource(this.mboundView11, trailerRatingIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ratingAverageRatingScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ratingAverageRatingMaxScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ratingTotalNumberOfReviews);
            this.mboundView5.setVisibility(movieRatingVisibility);
            this.mboundView6.setVisibility(userRatingScoreVisibility);
            this.mboundView7.setVisibility(noUserRatingScoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ratingUserRatingScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ratingUserRatingMaxScore);
        }
    }
}
