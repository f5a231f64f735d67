/*
 * Keeps ratings in an in-memory HashMap keyed by identifier. Booking lookups first convert the
 * booking through ExperienceRatingIdentifierUtils, so a conversion failure surfaces as
 * BookingConversionException rather than NoDataAvailableException. Writes reject ratings that fail
 * isValid.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings.experience;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import nz.co.garlerex.android.framework.model.ExperienceRating;
import nz.co.garlerex.android.framework.model.ExperienceRatingIdentifier;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.models.Booking;

import unnamed.RatingType;

public class ExperienceRatingStorageImpl implements ExperienceRatingStorage
{
	/**
	 * Values may be null when stored through the two-argument add.
	 */
	private final Map<ExperienceRatingIdentifier, ExperienceRating> mExperienceRatingsMap = new HashMap<>();

	@Override
	public ExperienceRating getExperienceRatingForBooking(Booking booking) throws NoDataAvailableException
	{
		return getRatingForBooking(booking, RatingType.Experience);
	}

	@Override
	public ExperienceRating getFoodRatingForBooking(Booking booking) throws NoDataAvailableException
	{
		return getRatingForBooking(booking, RatingType.Food);
	}

	@Override
	public ExperienceRating getRatingForBooking(Booking booking, RatingType ratingType) throws NoDataAvailableException
	{
		// Conversion may throw BookingConversionException undeclared, for example for a future
		// showtime, before the map is consulted.
		ExperienceRatingIdentifier identifier = ExperienceRatingIdentifierUtils.getExperienceRatingIdentifierForBooking(booking, ratingType);
		return getRatingForIdentifier(identifier);
	}

	@Override
	public ExperienceRating getRatingForIdentifier(ExperienceRatingIdentifier identifier) throws NoDataAvailableException
	{
		// containsKey is checked rather than testing get for null, so an identifier stored with a
		// null rating returns null instead of throwing.
		if (!mExperienceRatingsMap.containsKey(identifier))
			throw new NoDataAvailableException();
		return mExperienceRatingsMap.get(identifier);
	}

	@Override
	public int size()
	{
		return mExperienceRatingsMap.size();
	}

	@Override
	public boolean addOrUpdateRating(@NonNull ExperienceRating rating)
	{
		// A rating with no identifier has no key, so it is refused with false.
		if (!rating.isValid() || rating.getIdentifier() == null)
			return false;

		return addOrUpdateRating(rating.getIdentifier(), rating);
	}

	@Override
	public boolean addOrUpdateRating(ExperienceRatingIdentifier identifier, ExperienceRating rating)
	{
		// do not allow invalid ratings to be added
		// null ratings are allowed
		if (rating != null && !rating.isValid())
			return false;

		// put replaces any rating stored under an equal identifier, and HashMap also accepts a
		// null identifier as a key.
		mExperienceRatingsMap.put(identifier, rating);
		return true;
	}

	@Override
	public void clear()
	{
		mExperienceRatingsMap.clear();
	}
}
