/*
 * Builds the display data for one concession row in search results: a price label, optional
 * loyalty points text, and observable availability and quantity fields. Price and loyalty text are
 * worked out once at construction from the concession, the order's cinema and the member's login
 * state. A callback registered on the order's selected concessions then keeps the quantity and
 * availability fields current. Loyalty text follows a precedence: best discount first, then the
 * cheapest recognised alternate item, then the item's own recognition cost, otherwise hidden.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionItemAvailabilityViewData
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.ui.utils.formatPriceLabel
import nz.co.garlerex.android.movie.abc.ui.utils.getBestDiscountText
import nz.co.garlerex.android.movie.abc.utils.orZero

data class ConcessionSearchResultModel(
    val quantity: Int,
    val imageURL: String,
    val concession: PurchasableConcession,
    private val stringResources: StringResources,
    private val numberFormatHelper: NumberFormatHelper,
    private val loyaltyService: LoyaltyService,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val orderState: OrderState
) : IConcessionItemAvailabilityViewData {

    var isShowLoyaltyPoint: Boolean = false
        private set

    var loyaltyPoints: String? = null
        private set

    val itemId = concession.id

    val mainText = concession.description

    val subText = concession.extendedDescription

    /**
     * The label depends on the order's current cinema, so the same concession can price
     * differently per cinema.
     */
    val price: CharSequence? = concession.formatPriceLabel(
        stringResources,
        currencyDisplayFormatting,
        orderState.cinemaId
    )

    /**
     * Hidden when the formatter returns null or an empty label.
     */
    val isShowPrice: Boolean = price.isNullOrEmpty().not()

    override val isConcessionAvailable = ObservableBoolean(true)
    override val isConcessionRestricted = ObservableBoolean(false)
    override val concessionUnavailableMessage = ObservableField("")

    /**
     * Starts from the constructor quantity and is overwritten from the live selection whenever
     * availability status changes.
     */
    val observableQuantity = ObservableInt(quantity)

    // Runs after all properties above are initialised
    init {
        updateLoyalty(concession)
        updateAvailabilityStatus()
    }

    /**
     * Looked up on every read rather than stored, so it reflects the selections at the moment a
     * status change arrives; null means the concession is not selected.
     */
    private val currentSelection: Selection?
        get() = orderState.selectedConcessions.selections
                .find { it.concession.id == concession.id }

    @SuppressLint("CheckResult")
    private fun updateAvailabilityStatus() {
        orderState.selectedConcessions
                .onConcessionAvailabilityStatusChange(concession) {
                    val currentSelection = currentSelection
                    // An unselected concession resolves to quantity 0 through orZero.
                    observableQuantity.set(currentSelection?.quantity.orZero())
                    availabilityStatusToViewData(it, stringResources)
                }
    }

    private fun updateLoyalty(concession: PurchasableConcession) {

        // Logged-out members never see points, and loyaltyPoints stays null.
        if (!loyaltyService.isMemberLoggedIn) {
            isShowLoyaltyPoint = false
            return
        }

        when {
            concession.hasDiscount -> {
                loyaltyPoints =
                        concession.getBestDiscountText(
                            stringResources,
                            currencyDisplayFormatting,
                            orderState.cinemaId
                        )
                // The discount branch shows points only if a discount text was actually produced.
                isShowLoyaltyPoint = loyaltyPoints != null
            }

            concession.hasAlternateItems -> {
                // Lowest points cost among the alternate items that have recognition
                var points: Double? =
                    if (concession.alternateItems[0].hasRecognition) concession.alternateItems[0].recognitionPointsCost else null
                for (item in concession.alternateItems) {
                    if (item.hasRecognition && (points == null || points > item.recognitionPointsCost)) {
                        points = item.recognitionPointsCost
                    }
                }
                points?.let {
                    val builtPointLabel = stringResources.getString(
                        R.string.loyalty_points_format,
                        numberFormatHelper.formatPointsValue(it)
                    )

                    // Wraps the points label in the parent-concession price tag format.
                    loyaltyPoints = String.format(
                        stringResources.getString(R.string.concession_grid_parent_concession_price_tag),
                        builtPointLabel
                    )
                    isShowLoyaltyPoint = true
                } ?: run { isShowLoyaltyPoint = false }
            }

            concession.hasRecognition -> {
                val cost = this.concession.recognitionPointsCost
                // A cost of zero or below shows the free-quantity text built from
                // recognitionMaxQuantity instead of a points figure.
                loyaltyPoints = if (cost > 0) {
                    stringResources.getString(
                        R.string.loyalty_points_format,
                        numberFormatHelper.formatPointsValue(cost)
                    )
                } else {
                    stringResources.getString(
                        R.string.loyalty_free_quantity_format,
                        concession.recognitionMaxQuantity
                    )
                }
                isShowLoyaltyPoint = true
            }

            else -> isShowLoyaltyPoint = false
        }
    }
}
