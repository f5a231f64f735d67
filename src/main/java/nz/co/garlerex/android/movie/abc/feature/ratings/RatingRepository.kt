/*
 * Declares the ratings data source: fetching film and trailer ratings for a set of films, reading
 * one film's rating, submitting film, experience and trailer ratings, and reading experience
 * ratings of chosen types. Film and trailer submission outcomes also have their own Observable
 * streams.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings

import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.framework.model.ExperienceRating
import nz.co.garlerex.android.framework.model.ExperienceRatingIdentifier
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.utils.Optional
import unnamed.ExperienceRatings
import unnamed.FilmIdentifier
import unnamed.FilmRating
import unnamed.FilmTrailerRating
import io.reactivex.Observable
import unnamed.RatingType
import kotlin.Pair

interface RatingRepository {

    val filmRatingSubmitted: Observable<RatingSubmitResult>

    val filmTrailerRatingSubmitted: Observable<RatingSubmitResult>

    /**
     * The pair holds film ratings first and trailer ratings second, both for the same list of
     * identifiers.
     */
    fun fetchRatings(filmIdentifiers: List<FilmIdentifier>): Single<Pair<List<FilmRating>, List<FilmTrailerRating>>>

    /**
     * An empty Optional stands for a film with no rating.
     */
    fun getRating(filmIdentifier: FilmIdentifier): Single<Optional<FilmRating>>

    /**
     * A null rating is nothing to send; userSessionId is the member's session.
     */
    fun submitFilmRating(filmRating: FilmRating?, userSessionId: String): Single<RatingSubmitResult>

    fun submitExperienceRating(experienceRating: ExperienceRating?, userSessionId: String): Single<RatingSubmitResult>

    /**
     * Unlike the other submit calls, this one reports only completion or error, with no
     * RatingSubmitResult.
     */
    fun submitFilmTrailerRating(film: Film, recommended: Boolean): Completable

    fun getExperienceRatings(experienceRatingIdentifier: ExperienceRatingIdentifier, ratingTypes: List<RatingType>): Single<ExperienceRatings>
}
