/*
 * Builds a key for the visit a rating belongs to, and no key can exist with a part missing: the
 * main constructor throws on any null, so every instance holds four non-null values. The text
 * constructor parses the transaction number first and hands the result to the main one. equals and
 * hashCode both compare the session by its millisecond instant, so the two stay consistent.
 */
package nz.co.garlerex.android.framework.model;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;

import java.util.Objects;

import unnamed.RatingType;

/**
 * Names the visit an experience or food rating is about: the cinema (by its loyalty id), the
 * transaction, the session time and the kind of rating. Every part is required.
 */
public class ExperienceRatingIdentifier {
    public final Integer LoyaltyCinemaId;
    public final Integer CinemaTransactionNumber;
    public final DateTime SessionTime;
    public final RatingType RatingType;

    public ExperienceRatingIdentifier(Integer loyaltyCinemaId, Integer cinemaTransactionNumber,
                                      DateTime sessionTime, RatingType ratingType)
            throws ExperienceRatingIdentifierInvalidException {
        // The exception is checked, so callers must handle a missing part;
        // ExperienceRating.getIdentifier turns it into null.
        if (loyaltyCinemaId == null || cinemaTransactionNumber == null || sessionTime == null || ratingType == null) {
            throw new ExperienceRatingIdentifierInvalidException("cinema, transaction, session time and rating type are required");
        }
        LoyaltyCinemaId = loyaltyCinemaId;
        CinemaTransactionNumber = cinemaTransactionNumber;
        SessionTime = sessionTime;
        RatingType = ratingType;
    }

    /**
     * The transaction number as the booking holds it, as text; it must be a whole number.
     */
    public ExperienceRatingIdentifier(Integer loyaltyCinemaId, String cinemaTransactionNumber,
                                      DateTime sessionTime, RatingType ratingType)
            throws ExperienceRatingIdentifierInvalidException {
        this(loyaltyCinemaId, parseTransactionNumber(cinemaTransactionNumber), sessionTime, ratingType);
    }

    private static Integer parseTransactionNumber(String transactionNumber)
            throws ExperienceRatingIdentifierInvalidException {
        try {
            // " 42 " gives 42, and "4.2" throws with the text in the message; null is passed on
            // and then fails the null check of the main constructor.
            return transactionNumber == null ? null : Integer.valueOf(transactionNumber.trim());
        } catch (NumberFormatException e) {
            throw new ExperienceRatingIdentifierInvalidException("transaction number is not an integer: " + transactionNumber);
        }
    }

    /**
     * Session times are compared by instant, so the same time in another zone names the same
     * session.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExperienceRatingIdentifier that = (ExperienceRatingIdentifier) o;
        // No null checks are needed here because the constructor rejects null parts. For example,
        // 20:00 at UTC+13 and 07:00 UTC on the same day are one instant, so the two keys are
        // equal.
        return LoyaltyCinemaId.equals(that.LoyaltyCinemaId)
                && CinemaTransactionNumber.equals(that.CinemaTransactionNumber)
                && SessionTime.getMillis() == that.SessionTime.getMillis()
                && RatingType == that.RatingType;
    }

    @Override
    public int hashCode() {
        // Hashes the millis rather than the DateTime, whose own equals and hash also take the
        // chronology into account, so equal keys hash alike.
        return Objects.hash(LoyaltyCinemaId, CinemaTransactionNumber, SessionTime.getMillis(), RatingType);
    }

    @NonNull
    @Override
    public String toString() {
        return LoyaltyCinemaId + "/" + CinemaTransactionNumber + "/" + SessionTime + "/" + RatingType;
    }

    public static class ExperienceRatingIdentifierInvalidException extends Exception {
        public ExperienceRatingIdentifierInvalidException(String message) {
            super(message);
        }
    }
}
