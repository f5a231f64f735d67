/*
 * Exposes rating limits and on/off switches; RateMoviePresenterImpl uses the per-RatingType score
 * and comment switches to show or hide fields and to decide whether a rating can be submitted.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import nz.co.garlerex.android.movie.abc.models.Booking;

import unnamed.RatingType;

public interface IRatingSettingsService {

    int getMaxRatingCommentLength();

    int getMaxRatingScore();

    boolean isAverageFilmRatingDisplayEnabled();

    boolean isExperienceRatingFeatureEnabledForBooking(final Booking booking);

    boolean isFeatureEnabled(final RatingType type);

    boolean isRatingCommentEnabled(final RatingType type);

    boolean isRatingScoreEnabled(final RatingType type);

}
