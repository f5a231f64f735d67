/*
 * Stores and reads films through FilmDao, keeping each cinema set's films under its key and the
 * films of all cinemas under a null key. Saving deletes the old rows for that key and then inserts
 * the new ones, both when the returned Completable is subscribed. Reads turn the DAO's Maybes into
 * Singles and map rows back through FilmListMapper or FilmMapper, which receive this storage.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.libStorageRoom.films.FilmListMapper
import nz.co.garlerex.android.movie.libStorageRoom.films.FilmMapper

/**
 * Keeps the films last fetched: those of all cinemas, and those of each set of cinemas under the
 * set's key.
 */
class FilmStorage @Inject constructor(private val filmDao: FilmDao) {

    /**
     * Replaces the stored films of the cinema set (all cinemas when cinemaIdsKey is null).
     */
    fun saveFilms(cinemaIdsKey: String?, films: List<StoredFilm>): Completable = Completable.fromAction {
        // A null key goes to deleteWithoutCinemaIdsKey, since the key-based delete matches by
        // equality; example: saveFilms(null, films) replaces the rows getAllFilms reads, and
        // saveFilms("a", films) leaves those rows alone.
        if (cinemaIdsKey == null) {
            filmDao.deleteWithoutCinemaIdsKey()
        } else {
            filmDao.deleteByCinemaIdsKey(cinemaIdsKey)
        }
        // Every row written carries the key the delete used, so a later save for that key removes
        // exactly these rows.
        filmDao.insertAll(films.map { it.toRoomModel(cinemaIdsKey) })
    }

    /**
     * A key with no stored rows gives an empty list rather than an error.
     */
    fun getFilmsByCinemaId(cinemaIdsKey: String): Single<List<StoredFilm>> =
        filmDao.findByCinemaIdsKey(cinemaIdsKey).toSingle(emptyList()).map(FilmListMapper(this))

    fun getAllFilms(): Single<List<StoredFilm>> =
        filmDao.getAllFilms().toSingle(emptyList()).map(FilmListMapper(this))

    /**
     * The stored film; fails with NoSuchElementException when there is none.
     */
    fun getFilmById(filmId: String): Single<StoredFilm> =
        filmDao.getFilmById(filmId).toSingle().map(FilmMapper(this))

    /**
     * Copies every column except roomId and cinemaIdsKey; each column with a Json suffix goes to
     * the field of the same name without it.
     */
    fun FilmsRoomModel.toFilmEntity(): FilmEntity = StoredFilm(id, title).also {
        it.hoCode = hoCode
        it.hopk = hopk
        it.rating = rating
        it.ratingDescription = ratingDescription
        it.websiteUrl = websiteUrl
        it.runTime = runTime
        it.displaySequence = displaySequence
        it.openingDate = openingDate
        it.advanceBookingDate = advanceBookingDate
        it.genreName = genreName
        it.customerRating = customerRatingJson
        it.directors = directorsJson
        it.actors = actorsJson
        it.cinemaIds = cinemaIdsJson
        it.twitterTag = twitterTag
        it.synopsis = synopsis
        it.trailerUrl = trailerUrl
        it.customerTrailerRating = customerTrailerRatingJson
        it.cinemaAttributeLinks = cinemaAttributeLinksJson
        it.averageRating = averageRating
        it.landscapePosterUrl = landscapePosterUrl
        it.landscapeFallbackUrl = landscapeFallbackUrl
        it.censorRatingCdnUrl = censorRatingCdnUrlJson
        it.regionCode = regionCode
    }

    /**
     * roomId is not passed, so the model takes its default; cinemaIdsKey comes from the save call,
     * not from the film.
     */
    private fun StoredFilm.toRoomModel(cinemaIdsKey: String?) = FilmsRoomModel(
        id = id,
        title = title,
        hoCode = hoCode,
        hopk = hopk,
        rating = rating,
        ratingDescription = ratingDescription,
        websiteUrl = websiteUrl,
        runTime = runTime,
        displaySequence = displaySequence,
        openingDate = openingDate,
        advanceBookingDate = advanceBookingDate,
        genreName = genreName,
        customerRatingJson = customerRating,
        directorsJson = directors,
        actorsJson = actors,
        cinemaIdsJson = cinemaIds,
        cinemaIdsKey = cinemaIdsKey,
        twitterTag = twitterTag,
        synopsis = synopsis,
        trailerUrl = trailerUrl,
        customerTrailerRatingJson = customerTrailerRating,
        cinemaAttributeLinksJson = cinemaAttributeLinks,
        averageRating = averageRating,
        landscapePosterUrl = landscapePosterUrl,
        landscapeFallbackUrl = landscapeFallbackUrl,
        censorRatingCdnUrlJson = censorRatingCdnUrl,
        regionCode = regionCode
    )
}
