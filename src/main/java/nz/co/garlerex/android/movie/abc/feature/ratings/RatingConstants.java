/*
 * Both limits are plain ints, read through getters rather than fixed constants.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

/**
 * The limits of a rating: its highest score and the longest comment it may carry.
 */
public interface RatingConstants {
    int getMaxRatingScore();

    int getMaxRatingCommentLength();
}
