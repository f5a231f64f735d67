/*
 * Holds the editable modifier selections for one concession and publishes row models for the list.
 * init copies the given selections, looks up the cinema synchronously and loads the concession's
 * modifiers. Any modifier without a selection gets a default one before the rows are emitted. Each
 * row action changes the matching selections and records an analytics event. It then rewrites the
 * existing row models in place and re-emits the same list. saveChanges hands the full selection
 * list out through saveChangesEvent.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackItemAddBack
import nz.co.garlerex.android.movie.abc.analytics.trackItemRemove
import nz.co.garlerex.android.movie.abc.analytics.trackToggleItemExtra
import nz.co.garlerex.android.movie.abc.analytics.trackToggleItemOnSide
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class SmartModifierViewModelImpl @Inject constructor(
        val concessionsService: ConcessionsService,
        val cinemaService: CinemaService,
        val currencyDisplayFormatting: CurrencyDisplayFormatter,
        val stringResources: StringResources,
        override val analyticsService: IAnalyticsService) : ViewModel(),SmartModifierViewModel {

    /**
     * Starts as an empty list, so subscribers get a value before loading finishes, and late
     * subscribers receive the latest rows.
     */
    override val selectedSmartModifiers: BehaviorSubject<List<SmartModifierViewData>> = BehaviorSubject.createDefault<List<SmartModifierViewData>>(emptyList())
    override val error: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Carries the selection list, including defaults added in init, at the moment saveChanges is
     * called.
     */
    override val saveChangesEvent: PublishSubject<Optional<List<SelectedSmartModifier>>> = PublishSubject.create<Optional<List<SelectedSmartModifier>>>()
    /**
     * Set only by init, so a row action or save before init throws an uninitialized-property
     * error.
     */
    private lateinit var selections: MutableList<SelectedSmartModifier>
    /**
     * Used only for price formatting and holds whatever the lookup returned, which may be null.
     */
    private var cinema: Cinema? = null
    private val disposables = CompositeDisposable()

    /**
     * Builds a new row from the modifier's catalogue data plus the flags of its current selection.
     */
    private fun buildSmartModifierRowModel(modifier: ConcessionModifier, selection: SelectedSmartModifier): SmartModifierViewData {
        val model = SmartModifierViewData(modifier.modifierId)
        model.description.set(modifier.modifierDescription)

        // A zero price leaves the price text unset. For example, 150 cents is formatted for the
        // cinema and placed in the add-price string.
        modifier.priceInCents.takeIf { it != 0 }?.let { price ->
            with(currencyDisplayFormatting.formatCurrencyForCinema(cinema, price.toLong())) {
                model.priceInCents.set(stringResources.getString(R.string.add_price_format, this))
            }
        }

        model.extra.set(selection.extra)
        model.onSide.set(selection.onSide)
        model.remove.set(selection.remove)
        model.extraEnabled.set(selection.extraEnabled)
        return model
    }

    /**
     * Updates the rows already emitted rather than building new ones, so bound layouts change
     * through their observable fields.
     */
    private fun emitSmartModifierRowModels(selections: List<SelectedSmartModifier>) {
        val rowModels = selectedSmartModifiers.value.orEmpty()
        rowModels.forEach { model ->
            with(selections.first { it.itemId == model.itemId }) {
                model.extra.set(extra)
                model.onSide.set(onSide)
                model.remove.set(remove)
                model.extraEnabled.set(extraEnabled)
            }
        }
        // Re-emits the same list instance so that subscribers see a change.
        selectedSmartModifiers.onNext(rowModels)
    }


    override fun init(smartModifierSelections: List<SelectedSmartModifier>,concessionId:String, cinemaId: String) {
        selections = smartModifierSelections.toMutableList()
        // Runs on the calling thread before the modifier request starts.
        cinema = cinemaService.getCinemaForIdSync(cinemaId)
        val single = concessionsService.getConcessionItemById(cinemaId, concessionId)
                .map { concession ->
                    concession.smartModifiers.map { modifier ->
                        val selected = selections.firstOrNull { it.itemId == modifier.modifierId } ?: SelectedSmartModifier(modifier.modifierId).apply { selections.add(this) }
                        buildSmartModifierRowModel(modifier, selected)
                    }
                }
        // On failure the error is logged and a fixed message goes out on error, and
        // selectedSmartModifiers keeps its previous value.
        val subscription = single.subscribeBy({
            Timber.e(it)
            error.onNext("can not get smart modifier")
        }) {
            selectedSmartModifiers.onNext(it)
        }
        // Kept so that onCleared can dispose the pending load.
        disposables.add(subscription)
    }

    /**
     * Disposes the pending load, so no rows are emitted after the view model is cleared.
     */
    public override fun onCleared() = disposables.clear()
    /**
     * Marks each matching selection as removed and resets its extra and on-side flags to false.
     */
    override fun remove(item: SmartModifierViewData) {
        selections.forEach { if (it.itemId == item.itemId) { Timber.d("toggleRemove ${item.itemId}  to false")
            it.remove=true
            it.extra=false
            it.onSide=false
            trackItemRemove(it.itemId)
        }}
        emitSmartModifierRowModels(selections)
    }

    /**
     * Restores a removed modifier with both extra and on-side reset to false.
     */
    override fun addBack(item: SmartModifierViewData) {
        selections.forEach {
            if (it.itemId == item.itemId) {
                Timber.d("toggleRemove ${item.itemId}  to true")
                it.remove=false
                it.extra=false
                it.onSide=false

                trackItemAddBack(it.itemId)
            }
        }
        emitSmartModifierRowModels(selections)
    }
    /**
     * Flips on-side for each selection with this id, and analytics receives the new value.
     */
    override fun toggleOnSide(item: SmartModifierViewData) {
        selections.forEach {
            if (it.itemId == item.itemId) {
                Timber.d("toggleOnSide ${item.itemId} from ${it.onSide} to ${!it.onSide}")
                it.onSide = !it.onSide
                trackToggleItemOnSide(it.onSide, it.itemId)
            }
        }
        emitSmartModifierRowModels(selections)
    }

    /**
     * Flips extra without checking extraEnabled. For example, false becomes true and true is what
     * gets tracked.
     */
    override fun toggleExtra(item: SmartModifierViewData) {
        selections.forEach {
            if (it.itemId == item.itemId) {
                Timber.d("toggleExtra ${item.itemId} from ${it.extra} to ${!it.extra}")
                it.extra = !it.extra
                trackToggleItemExtra(it.extra, it.itemId)
            }
        }
        emitSmartModifierRowModels(selections)
    }
    /**
     * Emits the selections as they stand now, with no check of which ones changed.
     */
    override fun saveChanges() {
        saveChangesEvent.onNext(selections.asOptional())
    }


}
