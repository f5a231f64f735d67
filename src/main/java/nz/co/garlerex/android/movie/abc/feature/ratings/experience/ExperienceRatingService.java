/*
 * Declares feature, score and comment switches for the experience and food ratings. It also
 * declares a per-booking fetch, presence checks and lookups for both kinds of rating, and a
 * per-booking check of whether the experience feature applies.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings.experience;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.movie.abc.models.Booking;

public interface ExperienceRatingService
{
	boolean isExperienceRatingFeatureEnabled();
	boolean isExperienceRatingScoreEnabled();
	boolean isExperienceRatingCommentEnabled();

	boolean isFoodRatingFeatureEnabled();
	boolean isFoodRatingScoreEnabled();
	boolean isFoodRatingCommentEnabled();

	void fetchExperienceRatingsForBooking(Booking booking);

	boolean haveExperienceRatingForBooking(Booking booking);
	boolean haveFoodRatingForBooking(Booking booking);

	ExperienceRating getExperienceRatingForBooking(Booking booking);
	ExperienceRating getFoodRatingForBooking(Booking booking);

	boolean isExperienceRatingFeatureEnabledForBooking(Booking booking);
}
