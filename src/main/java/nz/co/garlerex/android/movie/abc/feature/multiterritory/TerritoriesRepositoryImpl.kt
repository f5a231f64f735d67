/*
 * Keeps territories in a storage and exposes them as a stream of success results that reloads
 * after each save. A BehaviorSubject drives loading: each subscriber starts with one load, and
 * save writes to storage and then signals the subject so that subscribers load again. Domain
 * Territory and storage TerritoryEntity values are converted field by field, with order kept.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import com.google.inject.Inject
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import unnamed.FunctionAdapter
import unnamed.FunctionWrapper
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.subjects.BehaviorSubject
import unnamed.TerritoryEntity
import unnamed.TerritoryStorage

class TerritoriesRepositoryImpl @Inject constructor(val storage: TerritoryStorage) : TerritoriesRepository {

    /**
     * Holds Unit from creation, so each new subscriber to territories triggers a load at once.
     */
    private val loadEvent = BehaviorSubject.createDefault(Unit)

    // Reloads the stored territories each time loadEvent fires and wraps them as a successful result
    override val territories: Observable<ResultData<List<Territory>>> = ObservableMap(
        ObservableFlatMapSingle(loadEvent, FunctionAdapter({ _: Unit -> storage.loadTerritories() }, 29), false),
        FunctionWrapper({ storageModelList: List<TerritoryEntity> ->
            ResultData(
                ResultStateSuccess,
                storageModelList.mapTo(ArrayList(storageModelList.size)) {
                    mapToDomain(it)
                })
        }, 0))

    private fun mapToDomain(entity: TerritoryEntity) = Territory(entity.id, entity.name)

    override fun save(territories: List<Territory>) {
        storage.saveTerritories(territories.mapTo(ArrayList(territories.size)) {
            mapToStorage(it)
        })
        // Signalled after the write, so every current subscriber reads the stored list again
        // instead of keeping the old one.
        loadEvent.onNext(Unit)
    }

    private fun mapToStorage(territory: Territory) = TerritoryEntity(territory.id, territory.name)
}
