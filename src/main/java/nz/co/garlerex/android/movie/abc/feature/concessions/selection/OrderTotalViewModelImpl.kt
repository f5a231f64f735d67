/*
 * Turns OrderState figures into display text held in observable fields for the order total. Each
 * update call recomputes the fields from the current order state, and the constructor runs it once
 * with both flags off. That first call leaves the label and total at their empty initial values
 * and clears the fee, points, savings and description.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.FeeService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.observables.ObservableField

class OrderTotalViewModelImpl @Inject constructor(
    private val stringResources: StringResources,
    private val numberFormatHelper: NumberFormatHelper,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val feeService: FeeService,
    private val orderState: OrderState) : OrderTotalViewModel {

    override var totalPrice = ObservableField<CharSequence>("")
    override var bookingFee = ObservableField<CharSequence>("")
    override val totalPoints = ObservableField<CharSequence>("")
    override val savings = ObservableField<CharSequence>("")
    override val description = ObservableField<CharSequence>("")
    override val label = ObservableField<CharSequence>("")

    init {
        update(false, false)
    }

    override fun update(showAllText: Boolean, forceShowText: Boolean) {

        // Label and total are only written here, so with showAllText false they keep whatever text
        // they last held.
        if (showAllText) {
            label.set(stringResources.getString(R.string.menu_basket_total_description))
            totalPrice.set(currencyDisplayFormatting.formatCurrency(orderState.cinemaId, orderState.orderTotalInCentsIncludingAllFees))
        }


        // The fee message depends only on a positive fee and forceShowText, not on showAllText.
        if (orderState.bookingFeeOrOverrideInCents > 0L && forceShowText) {
            bookingFee.set(feeService.getFeeMessage(orderState.cinemaId, orderState.bookingFeeOrOverrideInCents))
        } else {
            bookingFee.set("")
        }

        // Points and savings show only when positive and showAllText is set; otherwise they are
        // cleared.
        if (orderState.orderTotalPoints > 0 && showAllText) {
            totalPoints.set(stringResources.getString(R.string.ticket_points_format, numberFormatHelper.formatPointsValue(orderState.orderTotalPoints)))
        }else {
            totalPoints.set("")
        }

        if (orderState.orderSavingInCents > 0 && showAllText) {
            // Joins the savings label and the formatted amount with a single space.
            savings.set(stringResources.getString(R.string.ticket_selection_total_savings) + ' ' + currencyDisplayFormatting.formatCurrency(orderState.cinemaId, orderState.orderSavingInCents.toLong()))
        }else {
            savings.set("")
        }

        val combinedDescription = SpannableStringBuilder()

        // The description holds only the booking fee text and is emptied whenever that text is
        // empty.
        if (!TextUtils.isEmpty(bookingFee.get())) {
            combinedDescription.append(bookingFee.get())
            description.set(combinedDescription)
        }else description.set("")
    }
}
