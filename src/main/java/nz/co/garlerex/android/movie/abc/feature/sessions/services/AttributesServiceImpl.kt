/*
 * Builds the attribute list offered for the selected territory by zipping all films, server
 * attributes and the territory id. It keeps only CELL-typed, non-excluded attributes that some
 * film in that territory uses, sorted by short name. getSessionAttributes simply forwards to the
 * repository.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.services

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.comparators.AttributeShortNameComparator
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.sessions.repositories.AttributesRepository
import nz.co.garlerex.android.movie.abc.utils.FilmUtils
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import unnamed.SortedItem

class AttributesServiceImpl @Inject constructor(private val attributesRepository: AttributesRepository,
                                            private val filmRepository: FilmRepository,
                                            private val territorySelectionRepository: TerritorySelectionRepository)
    : AttributesService {

    override fun getAttributes(): Single<List<SortedItem>> {
        // zip emits once all three sources have emitted, and an error from any of them fails the
        // result. firstOrError takes the current territory value and fails if that stream
        // completes empty.
        return Singles.zip(filmRepository.getAllFilms(),
                // from the server: the stored copy keeps no types, which the filter below reads
                getSessionAttributes(true),
                territorySelectionRepository.getSelectedTerritoryId().firstOrError().subscribeOn(Schedulers.io()))
                .map { (allFilms, attributes, selectedTerritory) ->
            val cellLevelAttributesFromRemote = attributes.filter { it.types?.split("|")?.contains("CELL") ?: false }
            // Films without a region code count for every territory, so with no selected territory
            // only those films are kept.
            val attributesAvailableForSelectedTerritory = allFilms.filter { it.regionCode == null || (selectedTerritory.get() != null && it.regionCode == selectedTerritory.get()) }
            // The short names from all kept films are merged into one set, so duplicates collapse,
            // e.g. [3D, VIP] and [3D] give {3D, VIP}.
            val availableAttributeShortNames = attributesAvailableForSelectedTerritory.fold(arrayListOf<String>(), { acc, next ->
                acc.addAll(FilmUtils.getAttributeShortNamesForFilm(next))
                acc
            }).toHashSet()


            cellLevelAttributesFromRemote.filter { availableAttributeShortNames.contains(it.shortName) }.filter { !it.isExcluded }.sortedWith(AttributeShortNameComparator()).toList()
        }
    }

    /**
     * With the interface default of false, this reads storage first and falls back to the server.
     */
    override fun getSessionAttributes(fromServer: Boolean): Single<List<SortedItem>> {
        return attributesRepository.getAttributes(fromServer)
    }

}
