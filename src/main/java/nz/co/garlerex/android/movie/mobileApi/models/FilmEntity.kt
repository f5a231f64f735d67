/*
 * One film from the mobile API. Every top-level property has a default and may be null, while the
 * nested statistics classes require their counts. cinemaIds lists the cinemas that show the film,
 * and cinemaAttributeLinks adds attribute short names for each cinema.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import org.joda.time.DateTime

/**
 * A film as the mobile API lists it, with the cinemas that show it and its ratings.
 */
data class FilmEntity(
        val id: String? = null,
        val title: String? = null,
        val genreName: String? = null,
        val hoCode: String? = null,
        val hopk: String? = null,
        val openingDate: DateTime? = null,
        val advanceBookingDate: DateTime? = null,
        val rating: String? = null,
        val ratingDescription: String? = null,
        val runTime: Int? = null,
        val synopsis: String? = null,
        val cinemaIds: List<String>? = null,
        val cinemaAttributeLinks: List<CinemaAttributeLink>? = null,
        val websiteUrl: String? = null,
        val twitterTag: String? = null,
        val trailerUrl: String? = null,
        val regionCode: String? = null,
        val landscapePosterUrl: String? = null,
        val landscapeFallbackUrl: String? = null,
        val directors: List<String>? = null,
        val actors: List<String>? = null,
        val averageRating: String? = null,
        val displaySequence: Int? = null,
        val customerRating: RatingStatistics? = null,
        val customerTrailerRating: LikeStatistics? = null
) {
    /**
     * Attribute short names for one cinema, where both the id and the list may be null.
     */
    data class CinemaAttributeLink(val cinemaId: String?, val attributeShortNames: List<String>?)

    /**
     * count is required, but value may be null, so a count can arrive without an average.
     */
    data class RatingStatistics(val count: Int, val value: Float?)

    /**
     * Trailer views and likes, both required Ints with no default.
     */
    data class LikeStatistics(val views: Int, val likes: Int)
}
