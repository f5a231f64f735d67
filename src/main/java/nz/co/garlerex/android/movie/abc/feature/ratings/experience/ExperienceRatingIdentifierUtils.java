/*
 * Builds an ExperienceRatingIdentifier from a booking's numeric cinema loyalty code, its
 * transaction number and its first session's showtime. It throws BookingConversionException when
 * the booking has no sessions, has no numeric loyalty code or has a showtime that is not yet past.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings.experience;

import java.util.List;

import lombok.SneakyThrows;
import nz.co.garlerex.android.framework.model.ExperienceRatingIdentifier;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.utils.Now;

import unnamed.RatingType;

/**
 * Experience Rating Identifier Utility
 * Converts bookings into Experience Rating Identifiers
 */
public class ExperienceRatingIdentifierUtils
{
	public static class BookingConversionException extends Exception
	{
		public BookingConversionException(String message)
		{
			super(message);
		}
	}

	/**
	 * SneakyThrows lets the checked BookingConversionException escape without a throws clause, so
	 * callers such as the storage lookups receive it undeclared.
	 */
	@SneakyThrows
	static public ExperienceRatingIdentifier getExperienceRatingIdentifierForBooking(Booking booking, RatingType ratingType)
	{
		List<Session> sessions = booking.sessions;
		if (sessions == null || sessions.size() < 1)
			throw new BookingConversionException("booking needs at least one session");

		Cinema cinema = booking.cinema;
		if (cinema == null || cinema.getLoyaltyCode() == null)
			throw new BookingConversionException("booking missing cinema or cinema loyalty code");

		// Only the first session is used, and any later sessions in the booking are ignored.
		Session session = booking.sessions.get(0);

		Integer cinemaLoyaltyCode;

		try
		{
			// For example, "0042" parses to 42, while "12a" fails and is rethrown as a conversion
			// error.
			cinemaLoyaltyCode = Integer.valueOf(booking.cinema.getLoyaltyCode());
		}
		catch (NumberFormatException e)
		{
			throw new BookingConversionException("cinema loyalty code is not an integer");
		}

		// isAfter is strict, so a showtime equal to the current moment is rejected as well.
		if (!Now.get().isAfter(session.getShowtime()))
			throw new BookingConversionException("booking must be a past booking to be rated");

		try
		{
			return new ExperienceRatingIdentifier(cinemaLoyaltyCode, booking.vistaTransNumber, session.getShowtime(), ratingType);
		}
		catch (ExperienceRatingIdentifier.ExperienceRatingIdentifierInvalidException e)
		{
			// Rewraps the identifier's own validation failure, keeping its message.
			throw new BookingConversionException(e.getMessage());
		}
	}
}
