/*
 * Mutable holder for one film. The id and title are fixed at construction; every other field is a
 * nullable var that starts as null and is set afterwards, one field at a time.
 */
package unnamed

/**
 * A film as the film storage keeps it: dates as epoch milliseconds, and lists, statistics and
 * URLs as JSON text.
 */
class StoredFilm(val id: String, val title: String) {
    var hoCode: String? = null
    var hopk: String? = null
    var rating: String? = null
    var ratingDescription: String? = null
    var websiteUrl: String? = null
    var runTime: Int? = null
    var displaySequence: Int? = null
    /**
     * Null means no date is stored, which differs from 0, the epoch instant itself; the same holds
     * for advanceBookingDate.
     */
    var openingDate: Long? = null
    var advanceBookingDate: Long? = null
    var genreName: String? = null
    var customerRating: String? = null
    var directors: String? = null
    var actors: String? = null
    var cinemaIds: String? = null
    var twitterTag: String? = null
    var synopsis: String? = null
    var trailerUrl: String? = null
    var customerTrailerRating: String? = null
    var cinemaAttributeLinks: String? = null
    var averageRating: String? = null
    var landscapePosterUrl: String? = null
    var landscapeFallbackUrl: String? = null
    var censorRatingCdnUrl: String? = null
    var regionCode: String? = null
}

/** A stored film, under the name the film mappers of the storage give it. */
typealias FilmEntity = StoredFilm
