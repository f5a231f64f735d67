/*
 * Reads and submits film, trailer and experience ratings through the loyalty API, and keeps local
 * storage in step with what the server returns. The read paths, and trailer submission, run
 * through sendWithRetry, which supplies the session id. Film and experience submissions use a
 * session id passed in by the caller. Each response code is reduced to SUCCESS or FAILED by
 * mapToDomainResult. Two subjects publish the outcome of every film and trailer submission.
 * getRating looks in the film-rating cache first and only falls back to fetchRatings, which
 * refills that cache, when nothing matches.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.framework.model.ExperienceRatingIdentifier
import nz.co.garlerex.android.framework.model.ExperienceRating
import nz.co.garlerex.android.framework.service.requests.GetExperienceRatingsRequest
import nz.co.garlerex.android.framework.service.requests.GetRatingsRequest
import nz.co.garlerex.android.framework.service.requests.SubmitExperienceRatingRequest
import nz.co.garlerex.android.framework.service.requests.SubmitFilmRatingRequest
import nz.co.garlerex.android.framework.service.requests.SubmitFilmTrailerRatingRequest
import nz.co.garlerex.android.movie.abc.analytics.FirebaseAnalyticsService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.ratings.experience.ExperienceRatingStorage
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1Api
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.ExperienceRatings
import unnamed.FilmIdentifier
import unnamed.FilmRating
import unnamed.FilmTrailerRating
import unnamed.RatingType
import timber.log.Timber
import javax.inject.Inject

class RatingRepositoryImpl @Inject constructor(
    private val connectivitySettings: ConnectivitySettings,
    private val loyaltyV1Api: LoyaltyV1Api,
    private val loyaltyMemberStorage: LoyaltyMemberStorage,
    private val experienceRatingStorage: ExperienceRatingStorage,
    private val userSessionManager: UserSessionManager,
    val analyticsService: FirebaseAnalyticsService,
) : RatingRepository {

    /**
     * A PublishSubject reaches only current subscribers. submitFilmTrailerRating pushes one result
     * into it for every attempt, including attempts that end in an error.
     */
    override val filmTrailerRatingSubmitted = PublishSubject.create<RatingSubmitResult>()
    /**
     * Fed by the doOnEvent in submitFilmRating, so both successful responses and errors produce
     * one emission.
     */
    override val filmRatingSubmitted = PublishSubject.create<RatingSubmitResult>()

    override fun getExperienceRatings(
        identifier: ExperienceRatingIdentifier,
        ratingTypes: List<RatingType>
    ): Single<ExperienceRatings> {
        // The lambda argument comes from sendWithRetry, so a retried call builds a new request
        // with that attempt's session id.
        return userSessionManager.sendWithRetry {
            loyaltyV1Api.getExperienceRatings(createGetExperienceRatingsRequest(identifier, ratingTypes, it.userSessionId))
        }.map { getRatingsResponse ->
            var food: ExperienceRating? = null
            var experience: ExperienceRating? = null

            // Each requested type gets an identifier built from the request's cinema, transaction
            // and session time plus that type. Example: types [Experience, Food] with a response
            // holding only an Experience match sets experience and stores it, while food stays
            // null and is stored as null.
            ratingTypes.forEach { ratingType ->
                try {
                    val ratingIdentifier = ExperienceRatingIdentifier(
                        identifier.LoyaltyCinemaId,
                        identifier.CinemaTransactionNumber,
                        identifier.SessionTime, ratingType
                    )
                    // If several response entries match, each one is stored and the last one
                    // becomes the returned value for that type.
                    var found = false
                    getRatingsResponse.Ratings.forEach { rating ->
                        if (rating.identifier == ratingIdentifier) {
                            experienceRatingStorage.addOrUpdateRating(ratingIdentifier, rating)
                            // Matches of any other type are stored but do not appear in the
                            // returned ExperienceRatings.
                            when (ratingType) {
                                RatingType.Experience -> experience = rating
                                RatingType.Food -> food = rating
                                else -> {}
                            }
                            found = true
                        }
                    }
                    // Storing null records that the server had nothing for this type, rather than
                    // leaving an earlier stored value in place.
                    if (!found) {
                        // no rating was returned for this type
                        experienceRatingStorage.addOrUpdateRating(ratingIdentifier, null)
                    }
                } catch (e: ExperienceRatingIdentifier.ExperienceRatingIdentifierInvalidException) {
                    // Only this type is skipped when its identifier is rejected; the loop goes on
                    // with the remaining types.
                    e.printStackTrace()
                }
            }


            ExperienceRatings(experience, food)
        }
    }

    override fun submitExperienceRating(
        experienceRating: ExperienceRating?,
        userSessionId: String
    ): Single<RatingSubmitResult> {
        // A null rating makes no network call and no storage write, and reports SUCCESS.
        if (experienceRating == null) return Single.just(RatingSubmitResult.SUCCESS)

        // This call is not wrapped in sendWithRetry, so it depends on the caller's session id
        // still being valid.
        return loyaltyV1Api.submitExperienceRating(
            createSubmitExperienceRatingRequest(
                experienceRating,
                userSessionId
            )
        )
            .map { it.ResponseCode.mapToDomainResult() }
            .doOnSuccess {
                // This runs for any response, whether its code maps to SUCCESS or FAILED. Only an
                // error in the stream skips the write.
                experienceRatingStorage.addOrUpdateRating(experienceRating)
            }
    }

    override fun getRating(filmIdentifier: FilmIdentifier): Single<Optional<FilmRating>> {
        // defer moves the cache lookup to subscription time, so each subscriber sees the storage
        // as it is then.
        return Single.defer {
            loyaltyMemberStorage.filmRatings
                ?.firstOrNull { it.FilmIdentifier == filmIdentifier }
                ?.let {
                    // On a cache hit no request is sent. A null cache list or no matching entry
                    // falls through to the fetch below.
                    Single.just(it.asOptional())
                }
                ?: fetchRatings(listOf(filmIdentifier)).map { (filmRatings, _) ->
                    filmRatings.firstOrNull { it.FilmIdentifier == filmIdentifier }.asOptional()
                }
        }
    }

    /**
     * Null lists in the response become empty lists, and both lists are written to
     * loyaltyMemberStorage before the pair reaches subscribers.
     */
    override fun fetchRatings(filmIdentifiers: List<FilmIdentifier>): Single<Pair<List<FilmRating>, List<FilmTrailerRating>>> {
        return userSessionManager.sendWithRetry {
            loyaltyV1Api.getRatings(createGetRatingsRequest(filmIdentifiers, it.userSessionId))
        }.map {
            Pair<List<FilmRating>, List<FilmTrailerRating>>(
                it.FilmRatings.orEmpty(),
                it.FilmTrailerRatings.orEmpty()
            )
        }.doOnSuccess { (filmRatings, filmTrailerRatings) ->
            loyaltyMemberStorage.addOrUpdateFilmRatings(filmRatings)
            loyaltyMemberStorage.addOrUpdateFilmTrailerRatings(filmTrailerRatings)
        }
    }

    override fun submitFilmRating(
        filmRating: FilmRating?,
        userSessionId: String
    ): Single<RatingSubmitResult> {
        // Same rule as submitExperienceRating: a null rating short-circuits to SUCCESS with no
        // emission on filmRatingSubmitted.
        if (filmRating == null) return Single.just(RatingSubmitResult.SUCCESS)

        return loyaltyV1Api.submitFilmRating(
            createSubmitFilmRatingRequest(
                filmRating,
                userSessionId
            )
        )
            .map { it.ResponseCode.mapToDomainResult() }
            .doOnSuccess {
                // The write happens for any mapped response. In the following doOnEvent an error
                // leaves submitResult null, which publishes FAILED, and the error is still passed
                // on to the caller.
                loyaltyMemberStorage.addOrUpdateFilmRating(filmRating)
            }
            .doOnEvent { submitResult, throwable ->
                filmRatingSubmitted.onNext(submitResult ?: RatingSubmitResult.FAILED)
            }
    }

    /**
     * The returned Completable always completes, because failures are reported only through
     * filmTrailerRatingSubmitted.
     */
    override fun submitFilmTrailerRating(film: Film, liked: Boolean): Completable {
        return userSessionManager.sendWithRetry {
            loyaltyV1Api.submitFilmTrailerRating(
                createSubmitFilmRatingRequest(
                    film,
                    liked,
                    it.userSessionId
                )
            )
        }.map { response ->
            val submitResult = if (response.ResponseCode == ResultCode.OK) {
                // The stored trailer rating is built the same way as the one sent in the request,
                // and it is saved only when the code is OK.
                FilmTrailerRating(film.filmIdentifier, liked, null).apply {
                    loyaltyMemberStorage.addOrUpdateFilmTrailerRating(this)
                }
                RatingSubmitResult.SUCCESS
            } else {
                RatingSubmitResult.FAILED
            }
            // onNext returns Unit, so the map emits Unit; ignoreElement then discards it and keeps
            // only the completion.
            filmTrailerRatingSubmitted.onNext(submitResult)
        }.ignoreElement().onErrorResumeNext { error ->
            Timber.e(error)
            // Network and retry errors are logged, published as FAILED, and swallowed.
            filmTrailerRatingSubmitted.onNext(RatingSubmitResult.FAILED)
            Completable.complete()
        }
    }

    private fun createGetExperienceRatingsRequest(
        identifier: ExperienceRatingIdentifier,
        ratingTypes: List<RatingType>,
        userSessionId: String
    ): GetExperienceRatingsRequest {
        // The factory's result is cast to the concrete request type, and the apply block then
        // copies the identifier fields and the requested types onto it.
        return (RequestFactory.create(
            GetExperienceRatingsRequest::class.java,
            connectivitySettings
        ) as GetExperienceRatingsRequest).apply {
            UserSessionId = userSessionId
            CinemaTransactionNumber = identifier.CinemaTransactionNumber
            LoyaltyCinemaId = identifier.LoyaltyCinemaId
            RatingTypes = ratingTypes
            SessionTime = identifier.SessionTime
        }
    }

    private fun createSubmitExperienceRatingRequest(
        experienceRating: ExperienceRating,
        userSessionId: String
    ): SubmitExperienceRatingRequest {
        return (RequestFactory.create(
            SubmitExperienceRatingRequest::class.java,
            connectivitySettings
        ) as SubmitExperienceRatingRequest).apply {
            Rating = experienceRating
            UserSessionId = userSessionId
        }
    }

    private fun createGetRatingsRequest(
        filmIdentifiers: List<FilmIdentifier>,
        userSessionId: String
    ): GetRatingsRequest {
        return (RequestFactory.create(
            GetRatingsRequest::class.java,
            connectivitySettings
        ) as GetRatingsRequest).apply {
            FilmIdentifiers = filmIdentifiers
            UserSessionId = userSessionId
        }
    }

    /**
     * Overload of the same name, chosen by its arguments: (Film, Boolean, String) builds a trailer
     * request, while (FilmRating, String) builds a film request.
     */
    private fun createSubmitFilmRatingRequest(
        film: Film,
        liked: Boolean,
        userSessionId: String
    ): SubmitFilmTrailerRatingRequest {
        return (RequestFactory.create(
            SubmitFilmTrailerRatingRequest::class.java,
            connectivitySettings
        ) as SubmitFilmTrailerRatingRequest).apply {
            // The third constructor argument is null here, as it is for the copy saved in
            // submitFilmTrailerRating.
            Rating = FilmTrailerRating(film.filmIdentifier, liked, null)
            UserSessionId = userSessionId
        }
    }

    private fun createSubmitFilmRatingRequest(
        filmRating: FilmRating,
        userSessionId: String
    ): SubmitFilmRatingRequest {
        return (RequestFactory.create(
            SubmitFilmRatingRequest::class.java,
            connectivitySettings
        ) as SubmitFilmRatingRequest).apply {
            Rating = filmRating
            UserSessionId = userSessionId
        }
    }

    /**
     * Every code other than OK maps to FAILED.
     */
    private fun ResultCode.mapToDomainResult() =
        if (this == ResultCode.OK) RatingSubmitResult.SUCCESS else RatingSubmitResult.FAILED


}
