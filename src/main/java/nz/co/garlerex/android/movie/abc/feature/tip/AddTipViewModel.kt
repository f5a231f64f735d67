/*
 * The view sets one choice through selectOption, setTipCustomPercent or setTipCustomAmount, and
 * reads the page state from viewData. The outcome of submit comes back as a LiveDataEvent wrapping
 * a ResultState on submittedResult. A custom percent is a whole number, while a custom amount is a
 * decimal.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import androidx.lifecycle.LiveData
import nz.co.garlerex.android.movie.abc.utils.LiveDataEvent
import nz.co.garlerex.android.movie.abc.utils.ResultState

/**
 * The tip page: a preset percent, a custom percent or a custom amount is added to the food and
 * drink order.
 */
interface AddTipViewModel {
    val viewData: LiveData<AddTipViewData>
    val submittedResult: LiveData<LiveDataEvent<ResultState>>

    fun selectOption(optionIndex: Int)
    fun setTipCustomPercent(percent: Long)
    fun setTipCustomAmount(amount: Double)

    /**
     * Selects the default option again, once the options have loaded.
     */
    fun resetTipSelection()

    /**
     * Adds the chosen tip to the order; the outcome arrives on submittedResult.
     */
    fun submit()
    fun removeTip()
}
