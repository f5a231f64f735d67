/*
 * Immutable data class of rating values held as strings, an optional TrailerRating and four
 * switches. Every derived property below is a plain alias with no logic or formatting: each getter
 * returns one constructor value as is, so equals, hashCode and copy, which use only the
 * constructor parameters, already cover them.
 */
package nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings

import unnamed.TrailerRating

/**
 * The ratings block of a film's details: the average score of all members, the member's own
 * score, the member's trailer rating, and which of them the cinema has turned on. An empty score
 * means there is none to show.
 */
data class FilmDetailsRatingsModel(
    val vistaMovieAverageScore: String,
    val vistaMovieAverageScoreMaximum: String,
    val vistaMovieAverageNumberOfRatings: String,
    val loyaltyMovieScore: String,
    val loyaltyMovieScoreMaximum: String,
    val trailerRating: TrailerRating?,
    val canBookmarkFilm: Boolean,
    val displayVistaMovieRatingAverage: Boolean,
    val showRateMovies: Boolean,
    val showRateTrailers: Boolean
) {
    // The names the ratings layout binds to.
    val averageRatingScore: String get() = vistaMovieAverageScore
    val averageRatingMaxScore: String get() = vistaMovieAverageScoreMaximum
    val totalNumberOfReviews: String get() = vistaMovieAverageNumberOfRatings
    val userRatingScore: String get() = loyaltyMovieScore
    val userRatingMaxScore: String get() = loyaltyMovieScoreMaximum
    val averageRatingEnabled: Boolean get() = displayVistaMovieRatingAverage
    val filmRatingEnabled: Boolean get() = showRateMovies
    /**
     * Alias of showRateTrailers; like the switches above it, it does not look at trailerRating,
     * which can be null while this is true.
     */
    val trailerRatingEnabled: Boolean get() = showRateTrailers

    /** A film not yet showing can be bookmarked but not rated. */
    val isFeatureBooking: Boolean get() = canBookmarkFilm
}
