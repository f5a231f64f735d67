/*
 * Declares a rating store keyed by ExperienceRatingIdentifier. Its lookups go by booking, by
 * booking and rating type, or by identifier, and each can throw NoDataAvailableException,
 * alongside size, insert-or-replace and clear.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings.experience;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.framework.model.ExperienceRatingIdentifier;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.models.Booking;

import unnamed.RatingType;

public interface ExperienceRatingStorage
{
	ExperienceRating getExperienceRatingForBooking(Booking booking) throws NoDataAvailableException;

	ExperienceRating getFoodRatingForBooking(Booking booking) throws NoDataAvailableException;

	ExperienceRating getRatingForBooking(Booking booking, RatingType ratingType) throws NoDataAvailableException;

	ExperienceRating getRatingForIdentifier(ExperienceRatingIdentifier identifier) throws NoDataAvailableException;

	int size();

	boolean addOrUpdateRating(@NonNull ExperienceRating rating);

	/**
	 * Takes the key explicitly instead of reading it from the rating.
	 */
	boolean addOrUpdateRating(ExperienceRatingIdentifier identifier, ExperienceRating rating);

	void clear();
}
