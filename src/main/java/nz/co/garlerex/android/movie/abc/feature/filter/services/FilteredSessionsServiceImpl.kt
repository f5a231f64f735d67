package nz.co.garlerex.android.movie.abc.feature.filter.services

import com.google.inject.Inject
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterRepository
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import unnamed.CollectionUtils
import org.joda.time.DateTime
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import kotlin.Pair

/**
 * FilteredSessionsService specialises in providing data from [SessionService] after a filter is applied
 */
class FilteredSessionsServiceImpl @Inject
/**
 * With no cinemas selected, an empty id list is passed to the session service.
 */
internal constructor(private val filterRepository: FilterRepository,
                     internal val sessionService: SessionService) : FilteredSessionsService {

    /**
     * Emitting events on this object will cause a filtered session service refresh
     */
    private val refreshEvent: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Checks if a session contains any of the attribute short names provided
     *
     * @param session the session
     * @param attributeShortNames list of attribute short names
     * @return true if the session attribute short names contains any of the filter attribute short names
     */
    private fun filterByAttributes(session: Session, attributeShortNames: Set<String>): Boolean {
        // One shared attribute is enough for the session to match, so filters combine with OR, not
        // AND.
        for (attributeShortName in session.attributeShortNames) {
            if (attributeShortNames.contains(attributeShortName)) {
                return true
            }
        }
        return false
    }

    /**
     * Filters sessions by short names provided by the filter
     */
    internal fun filterSessionsByAttributes(sessions: List<Session>, filterDataModel: FilterDataModel): List<Session> {
        var filteredSessions = sessions

        // A null or empty attribute list applies no attribute filter, and every session passes
        // through unchanged.
        if (filterDataModel.attributeShortNames != null && filterDataModel.attributeShortNames.size > 0) {
            // The names become a set so each session's attributes are checked by lookup rather
            // than a list scan.
            val shortNames = CollectionUtils.toSet(filterDataModel.attributeShortNames)
            val matchingSessions = ArrayList<Session>()
            for (session in sessions) {
                if (filterByAttributes(session, shortNames)) {
                    matchingSessions.add(session)
                }
            }
            filteredSessions = matchingSessions
        }

        return filteredSessions
    }

    /**
     * Returns filtered sessions that have had all the constraints applied
     *
     * {@inheritDoc}
     */
    override fun getFilteredSessions(date: DateTime): Observable<ResultData<List<Session>>> {

        val filterUnchangedSource = filterRepository
            .filter
            .map { filterDataModel -> Pair(filterDataModel, false) }

        // Filter changes arrive unflagged, while each refresh event is paired with the latest
        // filter and flagged as a refresh. switchMap drops earlier requests, so only the latest
        // request's results are emitted.
        return filterUnchangedSource
            .mergeWith(refreshEvent
                .withLatestFrom(filterRepository.filter, BiFunction { _: Unit, filterDataModel: FilterDataModel -> filterDataModel })
                .map { filterDataModel -> Pair(filterDataModel, true) })
            // 1. Filter setting model
            // 2. Refresh requested?
            .switchMap { (filterDataModel, isRefresh) ->

                // Request sessions from session service
                val getSessionsSingle = sessionService.getSessionsForDateAndCinema(
                    filterDataModel.selectedCinemaIds ?: emptyList(), date, !isRefresh
                ).map { sessions -> ResultData(ResultStateSuccess, filterSessionsByAttributes(sessions, filterDataModel)) }

                // Apply the result
                getSessionsSingle
                    .toObservable()
                    .startWith(ResultData(ResultStateLoading, null))
                    .onErrorReturn { error -> ResultData(ResultStateError(error), null) }
            }
            .startWith(ResultData(ResultStateIdle, null))
    }

    // The refresh emits nothing until the repository filter has produced a value, because
    // withLatestFrom needs a latest filter to pair with.
    override fun refresh() {
        refreshEvent.onNext(Unit)
    }

}
