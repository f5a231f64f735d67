/*
 * Builds the details model for one film id by combining the filtered film list, the user's own
 * rating for that film, its trailer rating and the rating settings. getFilmDetailsModelForFilmId
 * makes one build at once, then makes a new one after each successful film or trailer rating
 * submission and each refresh() call. switchMap drops the old build each time. A build skips
 * loading states of the film list, finds the film, fetches its rating with any error turned into
 * none, and maps the result to a Data model, or to Empty when there is no data or no matching
 * film. refreshEvent is the state that refresh() shares with the open streams.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services

import android.content.Context

import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.filmdetails.filmratings.FilmDetailsRatingsModel
import nz.co.garlerex.android.movie.abc.feature.filter.services.FilteredFilmsService
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingDataService
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingConstants
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingSubmitResult
import nz.co.garlerex.android.movie.abc.feature.ratings.trailer.ITrailerRatingService
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmDetailsModel
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.utils.FilmCategorizer
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get

import unnamed.FilmRating
import unnamed.RatingType
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableMap
import kotlin.Pair
import org.joda.time.DateTime
import io.reactivex.Single
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject

/**
 * All collaborators come in through injection, and the class keeps no film data of its own; each
 * model is rebuilt from the services on every emission.
 */
class FilmDetailsProviderImpl @Inject constructor(private val filteredFilmsService: FilteredFilmsService,
                                               private val cdnUrlFactory: CdnUrlHelper,
                                               private val ratingSettingsService: IRatingSettingsService,
                                               private val ratingDataService: IRatingDataService,
                                               private val stringResources: StringResources,
                                               private val ratingConstants: RatingConstants,
                                               private val trailerRatingService: ITrailerRatingService,
                                               private val dateFormatProvider: IDateFormatProvider,
                                               private val contextProvider: IContextProvider,
                                               private val filmCategorizer: FilmCategorizer) : FilmDetailsProvider {

    /**
     * A PublishSubject replays nothing, so a refresh sent while no one is subscribed is lost; the
     * startWith in getFilmDetailsModelForFilmId covers the first build.
     */
    private val refreshEvent = PublishSubject.create<Unit>()

    private fun filmIdToFilmDetailsModel(filmId: String): Observable<FilmDetailsModel> {
        val filmObservable = filteredFilmsService.filteredFilms

        // Only loading states are dropped, so any other state passes on, and one whose data is
        // null ends as FilmDetailsModel.Empty.
        val loadedFilms = ObservableFilter(filmObservable) { resultData: ResultData<List<Film>> -> resultData.state != ResultStateLoading }

        // Each list emission starts its own rating lookup, and results are emitted as each Single
        // finishes rather than in list order; the false flag means an error from a Single ends the
        // stream at once.
        val filmWithRating = ObservableFlatMapSingle(loadedFilms, { resultData: ResultData<List<Film>> ->

                val data = resultData.data
                if (data != null) {
                    // If two films share the id, the first in the list wins.
                    val film = data.firstOrNull {
                        it.id == filmId
                    }

                    if (film != null) {

                        // A failed rating lookup is logged and replaced by None, so the model is
                        // still built, just without the user's own score.
                        val ratingOrNone = SingleOnErrorReturn(ratingDataService.getFilmRating(film.filmIdentifier), { error: Throwable ->
                            Timber.e(error)
                            Optional.None
                        }, null)
                        SingleMap(ratingOrNone) { filmRating: Optional<FilmRating> ->
                            Pair(filmRating, film).asOptional()
                        }
                    } else {
                        Single.just(Optional.None)
                    }
                } else {
                    Single.just(Optional.None)
                }
            }, false)

        return ObservableMap(filmWithRating) {


                // Both None cases from above land here and give the Empty model instead of an
                // error.
                val (rating, film) = it.get()
                        ?: return@ObservableMap FilmDetailsModel.Empty

                val category = filmCategorizer.getFilmListCategory(film)

                // Only these two categories allow bookmarking; any other category sets
                // canBookmarkFilm to false.
                val isComingSoon = category == FilmCategorizer.FilmListCategory.COMING_SOON
                        || category == FilmCategorizer.FilmListCategory.ADVANCE_SALE

                // The opening date shows only while it is still in the future; from that moment on
                // the field is an empty string.
                val openingDate =
                        if (film.openingDate != null && DateTime.now().isBefore(film.openingDate)) {
                            stringResources.getString(R.string.movie_opening_date, dateFormatProvider.longDate(film.openingDate))
                        } else ""

                // If the average film rating is enabled and the film has a customerRating.value
                // and the customerRating count is not 0
                val displayVistaMovieRatingAverage = ratingSettingsService.isAverageFilmRatingDisplayEnabled()
                        && film.customerRating != null
                        && film.customerRating?.value != null
                        && !(film.customerRating != null && film.customerRating!!.count == 0)

                val loyaltyMovieRating = rating.get()
                val trailerRating = trailerRatingService.getTrailerRatingForFilm(film)
                // With no customerRating the count is 0, and it is passed both as the plural
                // quantity and as the format argument, so 1 picks the singular form and 12 the
                // plural form.
                val countRatings = film.customerRating?.count ?: 0
                val numberOfRatings = (contextProvider as Context).resources.getQuantityString(R.plurals.number_of_ratings, countRatings, countRatings)

                // Each average field is an empty string when the average display is off, so the
                // view gets blanks rather than partial values.
                val ratingsModel = FilmDetailsRatingsModel(
                        vistaMovieAverageScore = if (displayVistaMovieRatingAverage) ratingDataService.getAverageRatingForFilm(film) else "",
                        vistaMovieAverageScoreMaximum = if (displayVistaMovieRatingAverage) stringResources.getString(R.string.film_loyalty_movie_rating_maximum_score, "" + ratingConstants.maxRatingScore) else "",
                        vistaMovieAverageNumberOfRatings = if (displayVistaMovieRatingAverage) numberOfRatings else "",
                        loyaltyMovieScore = if (loyaltyMovieRating != null) loyaltyMovieRating.Score.toInt().toString() else "",
                        loyaltyMovieScoreMaximum = if (loyaltyMovieRating != null) stringResources.getString(R.string.film_loyalty_movie_rating_maximum_score, "" + ratingConstants.maxRatingScore) else "",
                        trailerRating = trailerRating,
                        canBookmarkFilm = isComingSoon,
                        displayVistaMovieRatingAverage = displayVistaMovieRatingAverage,
                        showRateMovies = ratingSettingsService.isFeatureEnabled(RatingType.Film),
                        showRateTrailers = ratingSettingsService.isFeatureEnabled(RatingType.Trailer)


                )

                // Directors come before actors, joined by joinToString's default ", " separator.
                FilmDetailsModel.Data(film.id,
                        (film.directors + film.actors).joinToString(),
                        openingDate,
                        film.synopsis ?: "",
                        FilmUtils.getDetails(FilmUtils.getRunTimeFormatted(film.runTime, stringResources), film.genreName, stringResources),
                        film.isBookmarked,
                        ratingsModel,
                        film.title,
                        film.ratingDescription ?: "",
                        film.rating ?: "",
                        film.rating?.let {
                            // A null or empty rating gives a null image URL, so no URL is built
                            // for a blank rating.
                            if (it.isNotEmpty()) cdnUrlFactory.createUrlForRatingImage(film.rating) else null
                        }
                )
            }
    }

    override fun getFilmDetailsModelForFilmId(filmId: String): Observable<FilmDetailsModel> {

        // Film and trailer rating submissions both trigger a rebuild, since either can change the
        // ratings model.
        val ratingSubmitted = Observable.merge(ratingDataService.filmRatingSubmitted(), ratingDataService.filmTrailerRatingSubmitted())
        // Failed submissions are dropped, so they leave the shown model as it is.
        val successfulRatings = ObservableFilter(ratingSubmitted) { result: RatingSubmitResult -> result == RatingSubmitResult.SUCCESS }
        // Each success is mapped to Unit so it can be merged with refreshEvent into one trigger
        // stream.
        val ratingRefresh = ObservableMap(successfulRatings) { _: RatingSubmitResult ->

                }

        // startWith makes the first build happen on subscribe, without waiting for a trigger;
        // switchMap disposes the previous build so only the newest one emits.
        return ratingRefresh.mergeWith(refreshEvent).startWith(Unit).switchMap {
            filmIdToFilmDetailsModel(filmId)
        }
    }

    /**
     * The event fires before the watchlist is refreshed and the film service restarted, so the
     * rebuilt model is already listening when the film list comes again (the shared film stream
     * replays nothing to a late subscriber, and a cached list comes at once).
     */
    override fun refresh() {
        refreshEvent.onNext(Unit)
        filteredFilmsService.refreshWatchlist()
        filteredFilmsService.start()
    }
}
