/*
 * Runs the territory picker by merging the service's selection list with the user's latest pick.
 * The rows stream records the effective id in a cache, and save reads that cache. Because of this,
 * save only has an id once the rows stream has produced a value. Save either stores the id and
 * signals dismissal, or emits a localized error. Each read of a getter-backed stream builds a new
 * chain on the service.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class TerritorySelectionViewModelImpl @Inject constructor(
    private val service: TerritorySelectionService,
    private val stringResources: StringResources
) : ViewModel(), TerritorySelectionViewModel {

    /**
     * Only the rows mapping writes this field. It is null until a row has been selected or picked.
     */
    private var cachedSelectedId: String? = null

    private val errorSubject = PublishSubject.create<String>()
    override val error: Observable<String> = errorSubject

    /**
     * It starts as None so that combineLatest can emit before any pick has been made.
     */
    private val selectedIdEvent = BehaviorSubject.createDefault<Optional<String>>(Optional.None)

    private val dismissSubject = PublishSubject.create<Unit>()
    override val dismissed: Observable<Unit> = dismissSubject

    /**
     * Dismissing is allowed only when a territory is already selected. If the stream completes
     * without a value, the empty default list gives false.
     */
    override val showDismiss: Observable<Boolean>
        get() = service.territoriesSelection
            .first(emptyList())
            .map { it.any { selection -> selection.isSelected } }
            .toObservable()

    override val territories: Observable<List<TerritorySelectionViewData>>
        get() = Observables.combineLatest(service.territoriesSelection, selectedIdEvent)
            .map { (allTerritories, selectedId) ->
                val selectedTerritoryId = selectedId.get() ?: allTerritories.firstOrNull { it.isSelected }?.id
                // Cache the Id whenever one is known
                selectedTerritoryId?.let { cachedSelectedId = it }
                allTerritories.map {
                    TerritorySelectionViewData(it.id, it.name, it.id == selectedTerritoryId)
                }
            }

    override fun save() {
        cachedSelectedId?.let {
            service.saveTerritory(it)
            dismissSubject.onNext(Unit)
        } ?: run {
            errorSubject.onNext(stringResources.getString(R.string.country_selection_no_selection_error))
        }
    }

    override fun selectTerritory(id: String) {
        selectedIdEvent.onNext(id.asOptional())
    }
}
