/*
 * Builds a rating from the booking's text loyalty code and checks it through the identifier
 * derived from it. getIdentifier constructs a new ExperienceRatingIdentifier from the four public
 * fields on every call, and isValid, equals and hashCode all go through it. The fields are public
 * and mutable, so changing one later also changes the rating's validity, equality and hash.
 */
package nz.co.garlerex.android.framework.model;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import java.util.Objects;

import unnamed.RatingType;

/**
 * A member's score and comment for the cinema experience or the food of one visit.
 */
public class ExperienceRating {
    public Integer LoyaltyCinemaId;
    public Integer CinemaTransactionNumber;
    public DateTime SessionTime;
    public RatingType RatingType;
    public Integer Score;
    public String Comment;

    /**
     * The cinema's loyalty code is given as text, as the cinema holds it; text that is not a whole
     * number leaves the rating without a valid identifier. The transaction number is the booking's.
     */
    public ExperienceRating(String cinemaLoyaltyCode, int transactionNumber, String comment,
                            Integer score, DateTime sessionTime, RatingType ratingType) {
        // " 12 " is trimmed to 12, while "12a", "" or null give null, and getIdentifier then
        // returns null.
        LoyaltyCinemaId = parseInteger(cinemaLoyaltyCode);
        CinemaTransactionNumber = transactionNumber;
        Comment = comment;
        Score = score;
        SessionTime = sessionTime;
        RatingType = ratingType;
    }

    @Nullable
    private static Integer parseInteger(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null when a part of the identifier is missing.
     */
    @Nullable
    public ExperienceRatingIdentifier getIdentifier() {
        try {
            return new ExperienceRatingIdentifier(LoyaltyCinemaId, CinemaTransactionNumber, SessionTime, RatingType);
        } catch (ExperienceRatingIdentifier.ExperienceRatingIdentifierInvalidException e) {
            return null;
        }
    }

    /**
     * A rating can be kept and sent when it names its visit and holds a score or a comment.
     */
    public boolean isValid() {
        // Only a null score counts as missing, so a score of 0 on its own is valid, but a null
        // score with the comment "" is not.
        return getIdentifier() != null && (Score != null || (Comment != null && !Comment.isEmpty()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExperienceRating that = (ExperienceRating) o;
        // Two ratings without an identifier compare equal when their score and comment match.
        return Objects.equals(getIdentifier(), that.getIdentifier())
                && Objects.equals(Score, that.Score)
                && Objects.equals(Comment, that.Comment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getIdentifier(), Score, Comment);
    }
}
