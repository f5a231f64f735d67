/*
 * Turns a stored invite link into the details needed to open a shared booking session. The public
 * handleTag takes the first stored URI, removes it from the repository and extracts a tag id. The
 * private handleTag then looks up the tag info, loads the cinema list and that cinema's films, and
 * finds the matching session. The result is paired with a seat-first ordering flag for the
 * session. Failures in the tag, cinema, film or session lookups become an
 * InviteFriendFailedToLoadException whose localized message is chosen by the upstream exception's
 * message text.
 */
package nz.co.garlerex.android.movie.abc.feature.splash.impl

import io.reactivex.Single
import io.reactivex.SingleEmitter

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.BookingService
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderService
import nz.co.garlerex.android.movie.abc.feature.splash.InviteFriendHandlingService
import nz.co.garlerex.android.movie.abc.feature.splash.InviteFriendUriRepository
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.models.SoldOutStatus

class InviteFriendHandlingServiceImpl @Inject constructor(
    private val inviteFriendUriRepository: InviteFriendUriRepository,
    private val cinemaService: CinemaService,
    private val sessionService: SessionService,
    private val filmRepository: FilmRepository,
    private val bookingService: BookingService,
    private val stringResources: StringResources,
    private val seatFirstOrderService: SeatFirstOrderService
) : InviteFriendHandlingService {

    companion object {
        /**
         * These strings travel as Exception messages so the private handleTag can tell a missing
         * session apart from other lookup failures.
         */
        const val inviteUnavailable = "INVITE_UNAVAILABLE"
        const val sessionUnavailable = "SESSION_UNAVAILABLE"
    }

    override fun handleTag(): Single<InviteFriendInfo> {
        // Deferring means getUri runs when the Single is subscribed, not when handleTag is called;
        // an empty list makes first() throw, which surfaces as an error of the stream.
        return Single.defer { Single.just(inviteFriendUriRepository.getUri()) }
            .flatMap { uriList ->
                val uriText = uriList.first()
                // The URI is removed before its tag is extracted, so it is consumed even if
                // extraction or any later lookup fails.
                inviteFriendUriRepository.removeURL(uriText)
                inviteFriendUriRepository.extractBookingTag(uriText)
            }
            .flatMap { tagId -> handleTag(tagId) }
            .flatMap { selectionPair ->
                seatFirstOrderService.isSeatFirstOrderingEnabled(selectionPair.second.id).map {
                    // `it` is the seat-first ordering flag looked up by the session's id.
                    InviteFriendInfo(selectionPair.first, selectionPair.second, it)
                }
            }
    }

    /**
     * The cinema and film results are discarded; those calls only gate the chain and map their
     * errors to inviteUnavailable, and only the session reaches the pair.
     */
    private fun handleTag(tagId: String): Single<Pair<BookingTagInfo, Session>> =
        retrieveTagInfo(tagId)
            .flatMap { tagInfo ->
                retrieveCinemaList()
                    .flatMap { retrieveFilmList(tagInfo.cinemaId) }
                    .flatMap { retrieveSession(tagInfo.cinemaId, tagInfo.filmId, tagInfo.sessionId) }
                    .map { Pair(tagInfo, it) }
            }
            .onErrorResumeNext {
                val errorMessage = it.message
                // Only sessionUnavailable gets its own text; for example a sold-out session yields
                // invite_share_session_not_found, while inviteUnavailable and any other message
                // give invite_failed_to_load.
                val resId = if (errorMessage == sessionUnavailable) {
                    R.string.invite_share_session_not_found
                } else if (errorMessage == inviteUnavailable) {
                    R.string.invite_failed_to_load
                } else {
                    // fall-through and return generic failure
                    R.string.invite_failed_to_load
                }
                Single.error(InviteFriendFailedToLoadException(stringResources.getString(resId)))
            }

    private fun retrieveTagInfo(tagId: String): Single<BookingTagInfo> {
        // Bridges the callback-style done/fail result into a Single, replacing any failure detail
        // with inviteUnavailable.
        return Single.create<BookingTagInfo> { emitter ->
            bookingService.getTagInfo(tagId)
                    .fail { emitter.onError(Exception(inviteUnavailable)) }
                    .done {
                        emitter.onSuccess(it)
                    }
        }
    }

    fun retrieveCinemaList(): Single<List<Cinema>> =
        cinemaService.getCinemasSingle(true)
            .onErrorResumeNext { Single.error(Exception(inviteUnavailable)) }

    fun retrieveFilmList(cinemaId: String): Single<List<Film>> {
        return filmRepository.getFilmsForCinema(cinemaId).onErrorResumeNext { Single.error(Exception(inviteUnavailable)) }
    }

    fun retrieveSession(cinemaId: String, filmId: String, sessionId: String): Single<Session> {
        return Single.create<Session> { emitter: SingleEmitter<Session> ->
            sessionService.getSessionsForFilmAtCinema(filmId, cinemaId, true, false)
                    .fail {
                        emitter.onError(Exception(sessionUnavailable))
                    }
                    .done { sessions: List<Session> ->
                        val session = sessions.firstOrNull { it.sessionId == sessionId }
                        // A session passes only if its id matches and it is not Full; no match
                        // gives null, and both cases emit sessionUnavailable.
                        if (session?.soldOutStatus != SoldOutStatus.Full && session != null) {
                            emitter.onSuccess(session)
                        } else {
                            emitter.onError(Exception(sessionUnavailable))
                        }
                    }
        }
    }
}
