/*
 * Stores the chosen territory id and reports it as a stream of Optional values. A subscriber to
 * getSelectedTerritoryId receives the stored id, or Optional.None, once, merged with each id later
 * passed to saveTerritory. saveTerritory writes to storage before emitting, and the sync getter
 * reads storage directly.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import unnamed.FunctionWrapper
import io.reactivex.Observable
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeToSingle

class TerritorySelectionRepositoryImpl @Inject constructor(
    val storage: TerritorySelectionStorage
) : TerritorySelectionRepository {

    private val saveEvent = PublishSubject.create<String>()

    /**
     * A PublishSubject delivers each saved id only to subscribers already present when
     * saveTerritory runs.
     */
    private val saveRoutine: Observable<Optional<String>> =
        ObservableMap(saveEvent, FunctionWrapper({ id: String -> asOptional(id) }, 2))

    override fun getSelectedTerritoryId(): Observable<Optional<String>> =
        saveRoutine.mergeWith(getSelectedTerritoryOptional().toObservable())

    // Falls back to Optional.None when no territory has been stored
    private fun getSelectedTerritoryOptional(): Single<Optional<String>> {
        // Read each time getSelectedTerritoryId is called, so every new subscriber starts from the
        // current stored value.
        val selectedTerritory = storage.selectedTerritory
        return MaybeToSingle(
            MaybeMap(selectedTerritory, FunctionWrapper({ id: String -> asOptional(id) }, 1)),
            Optional.None)
    }

    override val selectedTerritoryIdSync: String? get() = storage.selectedTerritorySync

    override fun saveTerritory(id: String) {
        storage.saveTerritory(id)
        // Emitted after storage is written, so existing subscribers get the new id without reading
        // storage again.
        saveEvent.onNext(id)
    }
}
