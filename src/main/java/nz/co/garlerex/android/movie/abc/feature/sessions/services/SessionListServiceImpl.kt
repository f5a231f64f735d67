/*
 * Turns a flat list of sessions into display rows grouped by cinema or by film. Each public method
 * first gathers the distinct attribute short names used by the sessions, loads them through
 * AttributesRepository, and builds the rows inside the resulting Single's map. Each session
 * becomes a SessionModel that holds one common attribute, an optional tooltip attribute and the
 * rest. Each row's SessionGroup records the attributes that all of its sessions share.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.appservice.AdvanceSalesService
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.comparators.ComparatorFactory
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.filter.movies.MovieFilterPresenter
import nz.co.garlerex.android.movie.abc.feature.sessions.cinemasessions.models.CinemaRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.FilmRowModel
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionGroup
import nz.co.garlerex.android.movie.abc.feature.sessions.repositories.AttributesRepository
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import unnamed.SortedItem

class SessionListServiceImpl @Inject constructor(
    private val attributesRepository: AttributesRepository,
    private val cinemaData: CinemaData,
    private val filmRepository: FilmRepository,
    private val cdnUrlFactory: CdnUrlHelper,
    private val advanceSalesService: AdvanceSalesService,
    private val orderState: OrderState,
    private val dateFormatProvider: IDateFormatProvider,
    private val movieFilterPresenter: MovieFilterPresenter,
    private val comparatorFactory: ComparatorFactory) : SessionListService {

    /**
     * distinct() keeps one entry per short name even when many sessions share it, and sessions
     * with null short names add nothing.
     */
    override fun getCinemaRowModels(sessions: List<Session>): Single<List<CinemaRowModel>> =
        attributesRepository.getAttributesForShortNames(sessions.flatMap { it.attributeShortNames?.toList().orEmpty() }.distinct())
            .map { buildCinemaRowModels(it, sessions) }

    override fun getFilmRowModels(sessions: List<Session>): Single<List<FilmRowModel>> =
        attributesRepository.getAttributesForShortNames(sessions.flatMap { it.attributeShortNames?.toList().orEmpty() }.distinct())
            .map { buildFilmRowModels(it, sessions) }

    /**
     * groupBy never yields an empty group, and buildSessionGroup relies on that. Groups whose
     * cinema is not found in CinemaData are dropped, and the rows are ordered by cinema name.
     */
    private fun buildCinemaRowModels(attributes: List<SortedItem>, sessions: List<Session>): List<CinemaRowModel> =
        sessions.groupBy { it.cinemaId }
            .mapNotNull { (cinemaId, cinemaSessions) ->
                cinemaData.getCinemaForId(cinemaId)
                    ?.let { CinemaRowModel(cinemaId!!, it.name!!, buildSessionGroup(attributes, cinemaSessions)) }
            }
            .sortedBy { it.cinemaName }

    private fun buildFilmRowModels(attributes: List<SortedItem>, sessions: List<Session>): List<FilmRowModel> {
        // The film order follows the sort order currently chosen in the movie filter presenter.
        val comparator = comparatorFactory.getFilmComparatorForWizardFilmList(movieFilterPresenter.getSortOrder())
        return sessions.groupBy { it.filmId }
            .mapNotNull { (filmId, cinemaSessions) ->
                val film = filmRepository.getFilmForId(filmId!!) ?: return@mapNotNull null

                // Gives an empty string both for films not on advance sale and when the message
                // itself is null.
                val advanceSales = when {
                    advanceSalesService.isAdvanceSale(film) -> advanceSalesService.getAdvanceSalesMessage(film)
                    else -> null
                }.orEmpty()

                // Each row is paired with its Film so that the comparator can sort on film data,
                // and the pair is unwrapped after sorting.
                FilmRowModel(filmId, cdnUrlFactory.createUrlForFilmImage(filmId), film.title, film.rating, film.runTime,
                        advanceSales, buildSessionGroup(attributes, cinemaSessions)) to film
            }
            .sortedWith(Comparator { first, second -> comparator.compare(first.second, second.second) })
            .map { it.first }
    }

    private fun buildSessionGroup(attributes: List<SortedItem>, sessions: List<Session>): SessionGroup {
        // Sessions follow SessionModel's own ordering. reduce throws on an empty list, so at least
        // one session is needed. For other attributes {A, B} and {A}, the shared list is [A].
        val sessionModels = sessions.map { buildSessionItemModel(attributes, it) }.sorted()
        // attributes shared by every session of the group
        val optimalAttributesToSplitSessionsOn = sessionModels.map { it.otherAttributes.toSet() }
            .reduce { common, other -> common intersect other }
            .toList()
            .sorted()
        // The same model instances are returned, so any change made by updateWithCommonAttributes
        // has to land on the model itself.
        val sessionModelsSplitToOptimalCommonAttributes = sessionModels.map { model ->
            model.updateWithCommonAttributes(optimalAttributesToSplitSessionsOn)
            model
        }
        return SessionGroup(optimalAttributesToSplitSessionsOn, sessionModelsSplitToOptimalCommonAttributes)
    }

    private fun buildSessionItemModel(attributes: List<SortedItem>, session: Session): SessionModel {
        // Short names with no loaded attribute are skipped, and a null short-name array gives an
        // empty list.
        val sessionAttributes = session.attributeShortNames
                ?.mapNotNull { shortName -> attributes.firstOrNull { it.shortName == shortName } }
                ?.sorted()
                .orEmpty()
        // Only the first common attribute, in sorted order, reaches the SessionModel.
        val (commonAttributes, otherAttributes) = sessionAttributes.partition { it.isCommon }


        // For other attributes [X(priority 2), Y(1), Z(1)] the index is 1, so Y becomes the
        // tooltip and X and Z remain. takeIf turns the not-found -1 into null.
        val onTooltipAttribute = otherAttributes.indexOfFirst { it.priority == 1 }.takeIf { it != -1 }

        val remainingAttributes = otherAttributes.toMutableList()
        val tooltipAttribute = remainingAttributes.run {
            when {
                onTooltipAttribute != null -> removeAt(onTooltipAttribute)
                else -> null
            }
        }

        return SessionModel(session, remainingAttributes.map { SessionAttributeModel.fromAttributeModel(it) },
            tooltipAttribute?.let { SessionAttributeModel.fromAttributeModel(it) },
            commonAttributes.firstOrNull()?.let { SessionAttributeModel.fromAttributeModel(it) },
            orderState, dateFormatProvider)
    }
}
