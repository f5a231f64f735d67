/*
 * Contract between the modifier screen and its state. init loads the rows, the four row actions
 * change the selections, and saveChanges hands the result out on saveChangesEvent.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.utils.Optional
import io.reactivex.Observable

interface SmartModifierViewModel {
    val selectedSmartModifiers: Observable<List<SmartModifierViewData>>
    val error: Observable<String>
    val saveChangesEvent:Observable<Optional<List<SelectedSmartModifier>>>
    val analyticsService:IAnalyticsService
    /**
     * Call this before any row action or save, because those work on the selections it stores.
     */
    fun init(smartModifierSelections: List<SelectedSmartModifier>, concessionId: String, cinemaId: String)
    fun addBack(item: SmartModifierViewData)
    fun remove(item: SmartModifierViewData)
    fun toggleOnSide(item: SmartModifierViewData)
    fun toggleExtra(item: SmartModifierViewData)
    fun saveChanges()
}
