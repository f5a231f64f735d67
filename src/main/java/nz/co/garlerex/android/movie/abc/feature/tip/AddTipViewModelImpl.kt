/*
 * Drives the add-tip screen. On creation it clears any tip on the shared order state and reads the
 * order and food-and-drink totals once. It then loads the cinema's tip options on the io executor
 * and selects the default option. Every selection path (preset option, custom percent or custom
 * amount) ends in updateViewData. That method rounds the tip to cents, writes it to both
 * _tipTotalInCents and orderState, and posts a new view state. submit later sends _tipTotalInCents
 * to the service and reports loading, success or error through submittedResult.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import kotlin.math.roundToLong
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.executor.RxExecutors
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.utils.LiveDataEvent
import nz.co.garlerex.android.movie.abc.utils.ResultState
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.orZero
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxkotlin.plusAssign

internal class AddTipViewModelImpl @Inject constructor(
    executors: RxExecutors,
    private val addTipService: AddTipService,
    private val orderState: OrderState,
    private val currencyFormatter: CurrencyDisplayFormatter,
    private val stringResources: StringResources
) : ViewModel(), AddTipViewModel {

    private val compositeDisposable = CompositeDisposable()

    private var _tipValues: List<TipValue> = emptyList()
    /**
     * Holds the index of the option flagged isDefault. It is -1 when no option is flagged and null
     * until the options have loaded.
     */
    private var _defaultOptionIndex: Int? = null
    private var _foodAndDrinkTotalInCents = 0L
    private var _orderTotalInCents = 0L
    private var _tipTotalInCents = 0L

    private var _viewData: AddTipViewData = AddTipViewData()
    override val viewData: MutableLiveData<AddTipViewData> = MutableLiveData(_viewData)

    override val submittedResult: MutableLiveData<LiveDataEvent<ResultState>> =
        MutableLiveData(LiveDataEvent(ResultStateIdle))

    override fun selectOption(optionIndex: Int) {
        val value = _tipValues.getOrNull(optionIndex)?.value.orZero()
        // value is a whole percentage and the total is in cents, so dividing by 10000.0 gives
        // currency units: 15% of 2000 cents is 3.0. An index outside the list, including -1, gives
        // null from getOrNull and falls back through orZero.
        updateViewData((value * _foodAndDrinkTotalInCents) / 10000.0, optionIndex, null)
    }

    override fun setTipCustomPercent(percent: Long) {
        updateViewData((percent * _foodAndDrinkTotalInCents) / 10000.0, null, percent)
    }

    override fun setTipCustomAmount(amount: Double) {
        // This is the percent formula run backwards and rounded, so 3.0 on a 2000-cent total gives
        // 15. With a zero total there is no percentage, so null is passed on.
        val percent = if (_foodAndDrinkTotalInCents != 0L) {
            // amount is in currency units, the total in cents
            (10000.0 * amount / _foodAndDrinkTotalInCents).roundToLong()
        } else {
            null
        }
        updateViewData(amount, null, percent)
    }

    override fun resetTipSelection() {
        // Does nothing before the options have loaded.
        _defaultOptionIndex?.let { selectOption(it) }
    }

    override fun submit() {
        submittedResult.postValue(LiveDataEvent(ResultStateLoading))
        val completable = addTipService.addTip(_tipTotalInCents)
        // No scheduler is set here, so the work runs wherever the completable from addTip runs.
        // postValue lets either callback run off the main thread.
        compositeDisposable += completable.subscribe(
            {
                submittedResult.postValue(LiveDataEvent(ResultStateSuccess))
            },
            {
                Timber.d(it)
                submittedResult.postValue(LiveDataEvent(ResultStateError(it)))
            }
        )
    }

    override fun removeTip() {
        // Only the shared order state is cleared. _tipTotalInCents and the posted view data keep
        // the last tip.
        orderState.tipInCents = 0
    }

    private fun formatCurrency(amount: Long): String {
        val cinema = orderState.selectedSession?.cinema
        return currencyFormatter.formatCurrencyForCinema(cinema, amount)
    }

    private fun getTipOptionsDisplay(tipOptions: List<TipValue>): Pair<List<String>, Int> {
        return tipOptions.map { tipValue ->
            if (tipValue.value == 0) {
                stringResources.getString(R.string.add_tip_no_tip_button_label)
            } else {
                "${tipValue.value}%"
            }
        } to tipOptions.indexOfFirst(TipValue::isDefault)
    }

    private fun updateViewData(amount: Double, optionIndex: Int?, customPercent: Long?) {
        // Converts currency units to cents and rounds to the nearest cent, so 12.5 cents becomes
        // 13.
        val tipInCents = (amount.times(100)).roundToLong()
        _tipTotalInCents = tipInCents
        orderState.tipInCents = tipInCents
        // copy keeps the options, food-and-drink total and currency symbol that were set when the
        // options loaded.
        _viewData = _viewData.copy(
            selectedTipOptionIndex = optionIndex,
            tipTotal = formatCurrency(tipInCents),
            tipCustomPercent = customPercent.orZero().toString(),
            orderTotalWithTip = formatCurrency(_orderTotalInCents + tipInCents)
        )
        viewData.postValue(_viewData)
    }

    /**
     * Runs after every property above is initialized, which matters because it writes state and
     * uses compositeDisposable.
     */
    init {
        // start without a tip on the order
        orderState.tipInCents = 0

        // The totals are read only here, so later changes to the order are not picked up.
        _orderTotalInCents = orderState.getOrderTotalInCentsIncludingAllFees()
        _foodAndDrinkTotalInCents = orderState.selectedConcessions.totalCostInCents.toLong()

        val getTipValuesObservable = addTipService
            .getTipValues(orderState.cinemaId)
            .subscribeOn(executors.io)

        // subscribeOn moves the work to io and there is no observeOn, so this callback runs off
        // the main thread, which is why updateViewData uses postValue.
        compositeDisposable.add(getTipValuesObservable.subscribe({ tipOptions ->
            // Map to displayable options
            val (tipOptionsDisplay, tipOptionNoTipIndex) = getTipOptionsDisplay(tipOptions)

            // Set the defaults
            _tipValues = tipOptions
            _defaultOptionIndex = tipOptionNoTipIndex

            val viewData = AddTipViewData(
                tipOptions = tipOptionsDisplay,
                foodAndDrinkTotal = formatCurrency(_foodAndDrinkTotalInCents),
                currencySymbol = currencyFormatter.getCurrencySymbol(orderState.selectedSession?.cinema?.currencyCode)
            )

            // _tipValues and _viewData must both be set before selectOption, which reads the
            // option value and copies this new view data.
            _viewData = viewData

            selectOption(tipOptionNoTipIndex)
        }, {
            // On failure only a log entry is made. The view data stays at its initial state and no
            // option is selected.
            Timber.d(it)
        }))
    }

    public override fun onCleared() {
        // Disposing the pending subscriptions stops callbacks from writing order state or posting
        // after the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
