/*
 * Binds one concession grid cell and routes its clicks. bind builds a ConcessionItemViewData from
 * the concession's description, formatted price, loyalty text, badge count and CDN image URL, then
 * assigns it to the data binding and installs a click listener. A click goes to the grid callback
 * only when the view data marks the item as available or as restricted at that moment. Loyalty
 * text is made only for a logged-in member. It uses the discount text first, then the cheapest
 * recognition cost among alternate items, then the item's own recognition cost or free quantity.
 * An availability-status callback on the order's selected concessions keeps the view data and
 * badge count current after binding.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.databinding.ConcessionGridItemBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemViewData
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemWithQuantity
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.utils.formatPriceLabel
import nz.co.garlerex.android.movie.abc.ui.utils.getBestDiscountText
import nz.co.garlerex.android.movie.abc.utils.doNothing
import nz.co.garlerex.android.movie.abc.utils.orFalse

class ConcessionItemViewHolder(
    private val binding: ConcessionGridItemBinding,
    private val orderState: OrderState,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val concessionGridItemCallback: ConcessionGridItemCallback,
    private val loyaltyService: LoyaltyService,
    private val stringResources: StringResources,
    private val numberFormatHelper: NumberFormatHelper,
    private val businessCalendar: IBusinessCalendar,
    private val cdnUrlFactory: CdnUrlHelper
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClicked(
        viewData: ConcessionItemViewData,
        view: View,
        concession: PurchasableConcession
    ) {
        // Available wins over restricted when both flags are set, and a click on an item with
        // neither flag does nothing.
        when {
            viewData.isConcessionAvailable.get() -> concessionGridItemCallback.onConcessionItemSelected(
                concession,
                loyaltyService.isMemberLoggedIn
            )
            viewData.isConcessionRestricted.get() -> concessionGridItemCallback.onRestrictedConcessionItemSelected(
                concession.description,
                concession.availabilityByDays(businessCalendar, stringResources)
            )
            else -> doNothing()
        }
    }

    /**
     * Returns null when no member is logged in, and also when the item has no discount, no
     * alternate items and no recognition.
     */
    private fun getLoyaltyPoints(concession: PurchasableConcession): String? {
        var loyaltyPointsText: String? = null

        if (loyaltyService.isMemberLoggedIn) {
            if (concession.hasDiscount) {
                loyaltyPointsText = concession.getBestDiscountText(
                    stringResources,
                    currencyDisplayFormatting,
                    orderState.cinemaId
                )

            } else if (concession.hasAlternateItems) {
                val alternativeConcession =
                    concession.alternateItems.firstOrNull()
                // The first alternate item seeds the minimum only if it has recognition; otherwise
                // the search below starts from null.
                val primeRecognition =
                    if (alternativeConcession?.hasRecognition.orFalse()) {
                        concession.alternateItems.firstOrNull()
                    } else {
                        null
                    }

                var minimumRecognitionPrice: Double? = primeRecognition?.recognitionPointsCost

                // Keeps the lowest recognitionPointsCost among the alternates that have
                // recognition. For example, costs of 500, 300 (no recognition) and 400 give 400. A
                // null start means the first recognising item sets the minimum.
                concession.alternateItems.forEach {
                    if (it.hasRecognition && (minimumRecognitionPrice == null || minimumRecognitionPrice!! > it.recognitionPointsCost)) {
                        minimumRecognitionPrice = it.recognitionPointsCost
                    }
                }

                // If no alternate has recognition, the minimum stays null and so does the returned
                // text.
                minimumRecognitionPrice?.let { minimum ->
                    val loyaltyPointsFormattedPrice = stringResources.getString(
                        R.string.loyalty_points_format,
                        numberFormatHelper.formatPointsValue(minimum)
                    )
                    val format =
                        stringResources.getString(R.string.concession_grid_parent_concession_price_tag)
                    // The formatted points string is inserted into the parent price-tag template.
                    loyaltyPointsText = String.format(format, loyaltyPointsFormattedPrice)
                }


            } else if (concession.hasRecognition) {
                val recognitionPointsCost: Double = concession.recognitionPointsCost
                // A cost of zero or less shows a free-quantity text built from
                // recognitionMaxQuantity instead of a points value.
                loyaltyPointsText = if (recognitionPointsCost > 0) {
                    stringResources.getString(
                        R.string.loyalty_points_format,
                        numberFormatHelper.formatPointsValue(recognitionPointsCost)
                    )
                } else {
                    stringResources.getString(
                        R.string.loyalty_free_quantity_format,
                        concession.recognitionMaxQuantity
                    )
                }
            }
        }
        return loyaltyPointsText
    }

    @SuppressLint("CheckResult")
    fun bind(concessionItemWithQuantity: ConcessionItemWithQuantity) {
        val concessionItem = concessionItemWithQuantity.concessionItem
        val description = concessionItem.description
        val priceLabel: String? =
            concessionItem.formatPriceLabel(
                stringResources,
                currencyDisplayFormatting,
                orderState.cinemaId
            )?.toString()
        val loyaltyPointsText = getLoyaltyPoints(concessionItem)
        // An ObservableInt lets the bound layout refresh the badge when the availability callback
        // changes it later.
        val selectedQuantity = ObservableInt(orderState.selectedConcessions.getBadgeCount(concessionItem))
        val imageUrl = cdnUrlFactory.createUrlForConcessionImage(concessionItem).toString()

        val viewData = ConcessionItemViewData(
            concessionItem,
            description,
            priceLabel,
            loyaltyPointsText,
            selectedQuantity,
            imageUrl
        )
        // Each status change re-derives the availability fields and re-reads the badge count from
        // the shared selected concessions. That keeps the click decision in onItemClicked in step
        // with the status.
        orderState.selectedConcessions.onConcessionAvailabilityStatusChange(concessionItem) {
            viewData.availabilityStatusToViewData(it, stringResources)
            viewData.selectedQuantity.set(orderState.selectedConcessions.getBadgeCount(concessionItem))
        }
        binding.viewData = viewData
        // The listener captures this bind's viewData, so a click is judged by the flags as last
        // updated by the callback.
        binding.root.setOnClickListener { onItemClicked(viewData, it, concessionItem) }
    }
}
