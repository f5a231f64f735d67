/*
 * Holds one film's listing data: the constructor pair id and title, plus mutable optional details
 * such as dates, ratings, cast and URLs that are set after construction. Nested classes hold
 * customer rating counts, trailer view and like counts, and the attribute short names linked to a
 * cinema. filmIdentifier combines hoCode and hopk each time it is read.
 */
package nz.co.garlerex.android.movie.abc.models

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import org.joda.time.DateTime
import unnamed.FilmIdentifier

/**
 * The generated equals, hashCode and copy use only id and title, so two films with the same id and
 * title compare equal even when their other details differ.
 */
data class Film(val id: String, val title: String) {

    var customerRating: RatingStatistics? = null
    var customerTrailerRating: LikeStatistics? = null
    var genreName: String? = null
    var hoCode: String? = null
    var hopk: String? = null
    var openingDate: DateTime? = null
    var advanceBookingDate: DateTime? = null
    var rating: String? = null
    var ratingDescription: String? = null
    var runTime: Int? = null
    var synopsis: String? = null
    /**
     * Array fields start empty rather than null, so callers can iterate them without null checks.
     */
    var cinemaIds: Array<String> = arrayOf()
    var cinemaAttributeLinks: Array<CinemaAttributeLink> = arrayOf()
    var censorRatingCdnUrl: CdnUrl? = null
    var websiteUrl: String? = null
    var twitterTag: String? = null
    var trailerUrl: String? = null
    var regionCode: String? = null
    var landscapePosterUrl: String? = null
    var landscapeFallbackUrl: String? = null
    var directors: Array<String> = arrayOf()
    var actors: Array<String> = arrayOf()
    var averageRating: String? = null
    var isBookmarked: Boolean? = null
    var displaySequence: Int? = null

    data class RatingStatistics(var count: Int = 0, var value: Float? = null)

    data class LikeStatistics(var views: Int = 0, var likes: Int = 0)

    data class CinemaAttributeLink(
        var cinemaId: String? = null,
        var attributeShortNames: Array<String> = arrayOf()
    ) {
        /**
         * A data class compares array properties by reference, so this override compares
         * attributeShortNames element by element with contentEquals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CinemaAttributeLink

            if (cinemaId != other.cinemaId) return false
            if (!attributeShortNames.contentEquals(other.attributeShortNames)) return false

            return true
        }

        /**
         * Matches equals: a null cinemaId counts as 0, then the result is 31 * result +
         * attributeShortNames.contentHashCode().
         */
        override fun hashCode(): Int {
            var result = cinemaId?. hashCode() ?: 0
            result = 31 * result + attributeShortNames.contentHashCode()
            return result
        }
    }

    /**
     * Built fresh on each access from the current hoCode and hopk, either of which may be null.
     */
    val filmIdentifier: FilmIdentifier
        get() {
            return FilmIdentifier(hoCode, hopk)
        }
}
