/*
 * Keeps a shared stream of the sessions at the user's preferred cinema for the home page, but only
 * when UI settings turn watch-now on. The preferred cinema lives in a subject and is either picked
 * from the recommended cinemas for the selected territory or set directly by id. Each new
 * preferred cinema, and each minute tick while no sessions are loaded, calls refreshSessions. That
 * call either fetches sessions for the cinema or first recomputes the cinema and lets the
 * resulting emission trigger the fetch. Loaded lists are pushed into a private subject that both
 * branches of the sessions stream switch to.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.recommendation.cinema.RecommendedCinemaRepository
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import com.google.common.base.Optional
import org.joda.time.DateTime

class WatchNowServiceImpl @Inject constructor(
    private val featureManager: FeatureManager,
    private val cinemaService: CinemaService,
    private val recommendedCinemaRepository: RecommendedCinemaRepository,
    private val sessionService: SessionService,
    private val uiFlowSettings: UiFlowSettings,
    private val territorySelectionRepository: TerritorySelectionRepository
) : WatchNowService {

    /**
     * Territory the preferred cinema was last chosen for; a change forces the preferred cinema to
     * be recomputed before sessions are fetched.
     */
    private var lastSelectedTerritoryId: String? = null
    /**
     * It starts as absent, so a first subscriber to sessions goes through the absent branch in
     * init and gets an empty list before any fetch.
     */
    override var preferredCinema: BehaviorSubject<Optional<Cinema>> = BehaviorSubject.createDefault(Optional.absent())

    override val sessions: Observable<List<Session>>
    private var sessionsSubject: BehaviorSubject<List<Session>> = BehaviorSubject.createDefault(emptyList())

    // refresh the sessions every 60 sec
    private val sessionRefreshInterval = Observable
        .interval(1, 1, TimeUnit.MINUTES, Schedulers.computation())

    private fun doRefreshSessions() {
        // Results arrive through sessionsSubject, and the empty error handler discards failures so
        // a failed fetch does not end the sessions stream.
        refreshSessions().subscribe({}, {})
    }

    init {
        // publish().refCount() shares one upstream among all subscribers: the interval and the
        // preferredCinema subscription start with the first subscriber and are disposed when the
        // last one leaves.
        sessions = if (uiFlowSettings.showWatchNow()) {
            // The interval's first tick comes a minute after subscription, so the initial load
            // comes from the preferredCinema branch, which replays its current value at once.
            sessionRefreshInterval
                .switchMap {
                    // Only reload on a tick when nothing has been loaded yet
                    if (sessionsSubject.hasValue()) {
                        if (sessionsSubject.value.isNullOrEmpty()) {
                            doRefreshSessions()
                        }
                    } else {
                        doRefreshSessions()
                    }
                    // Returning the BehaviorSubject makes switchMap drop the previous inner
                    // subscription and replay the latest list.
                    sessionsSubject
                }.mergeWith(preferredCinema.switchMap {
                    // A present cinema leads to a fetch for it, while an absent one clears the
                    // list so no sessions from an earlier cinema remain.
                    if (it.isPresent) {
                        doRefreshSessions()
                    } else {
                        sessionsSubject.onNext(emptyList())
                    }
                    sessionsSubject
                })
        } else {
            // With the feature off the stream is a single empty list and no timer or fetch runs.
            BehaviorSubject.createDefault<List<Session>>(emptyList())
        }
            .publish()
            .refCount()
    }

    private fun refreshPreferredCinema(): Completable {
        return if (uiFlowSettings.showWatchNow()) {
            featureManager.getFeature(FeatureManager.FeatureType.RECOMMENDATIONS_CINEMAS)
                .flatMap { recommendedCinemasEnabled: Boolean ->
                    if (recommendedCinemasEnabled) {
                        // It is recorded before the zip so the refreshSessions call triggered by
                        // the emission below sees the same territory and fetches instead of
                        // recomputing again.
                        lastSelectedTerritoryId = territorySelectionRepository.selectedTerritoryIdSync
                        Single.zip(
                            cinemaService.getCinemasSingle(false),
                            recommendedCinemaRepository.getRecommendedCinemas(lastSelectedTerritoryId),
                            BiFunction<List<Cinema>, List<CinemaRecommendation>, Optional<Cinema>> { cinemas, recommendedCinemas ->
                                val cinemaIds = cinemas.map { cinema -> cinema.id }
                                // Recommendations are scanned in their own order and the first
                                // whose id is a known cinema wins; e.g. cinemas [A, B] with
                                // recommendations [X, B, A] give B, and no match yields absent.
                                val recommendation = recommendedCinemas
                                    .firstOrNull { recommendation -> cinemaIds.contains(recommendation.id) }
                                Optional.fromNullable(
                                    cinemas.firstOrNull { cinema ->
                                        recommendation?.id == cinema.id
                                    }
                                )
                            }
                        )
                    } else {
                        // With recommendations off there is no preferred cinema, which clears the
                        // session list through the subscription in init.
                        Single.just(Optional.absent<Cinema>())
                    }
                }
                .doOnSuccess { lq ->
                    preferredCinema.onNext(lq)
                }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    override fun refreshSessions(): Completable {
        // This is null before any cinema is chosen, so the first call recomputes the cinema unless
        // the selected territory id is also null.
        val sameTerritory = territorySelectionRepository.selectedTerritoryIdSync == lastSelectedTerritoryId
        return if (uiFlowSettings.showWatchNow()) {
            if (sameTerritory && preferredCinema.hasValue()
                && (preferredCinema.value?.isPresent).orFalse()
            ) {
                // Only the preferred cinema's sessions are requested, with the current date-time;
                // presence was checked just above.
                sessionService.getSessionsForDateAndCinema(
                    listOf(requireNotNull(preferredCinema.value).get().id),
                    DateTime.now(), false
                )
                    .doOnSuccess { list ->
                        sessionsSubject.onNext(list)
                    }
                    .ignoreElement()
            } else {
                // Recomputing emits a new preferredCinema value, and init answers it by calling
                // refreshSessions again with a matching territory, so sessions follow in a second
                // pass.
                refreshPreferredCinema()
            }
        } else {
            sessionsSubject.onNext(emptyList())
            Completable.complete()
        }
    }

    override fun setPreferredCinema(cinemaId: String): Completable {
        return if (uiFlowSettings.showWatchNow()) {
            cinemaService.getCinemasSingle(true)
                .map { cinemas: List<Cinema> ->
                    val cinema = cinemas.firstOrNull { it.id == cinemaId }
                    // Recording the territory here lets the triggered refresh fetch for this
                    // cinema rather than recompute one from recommendations.
                    lastSelectedTerritoryId = territorySelectionRepository.selectedTerritoryIdSync
                    // An id not in the list emits absent, which clears the sessions, while a found
                    // cinema triggers a fetch through init.
                    preferredCinema.onNext(Optional.fromNullable(cinema))
                }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

}
