/*
 * Drives the detail screen for a concession whose choices are its alternate items. Each alternate
 * item becomes a quantity stepper row under a section header, and the parent's own stepper is
 * hidden. Stepper taps update the shared ParentSelection first. Then they recompute the footer
 * totals, bottom button, availability and deal max-reached flags from it. Footer totals leave out
 * quantities that can be redeemed free through loyalty recognition, and
 * calculateAffordableQuantity is the greedy allocator behind the totals, freeRedeemQuantity and
 * proceedWithPoints.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.details

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.QuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.utils.formatPriceLabel
import nz.co.garlerex.android.movie.abc.ui.utils.getMaxItemsString
import nz.co.garlerex.android.movie.abc.ui.utils.getPromotionText
import nz.co.garlerex.android.movie.abc.utils.orZero
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Every dependency is passed straight to ConcessionDetailViewModel. This subclass declares no
 * fields of its own and works through the inherited selection, editParams, rowModels,
 * rowEventHandlers and footerModel.
 */
class ParentConcessionDetailViewModel @Inject constructor(
        orderState: OrderState,
        concessionsService: ConcessionsService,
        cinemaService: CinemaService,
        selectedConcessions: SelectedConcessions,
        stringResources: StringResources,
        currencyDisplayFormatting: CurrencyDisplayFormatter,
        cdnUrlFactory: CdnUrlHelper,
        loyaltyService: LoyaltyService,
        numberFormatHelper: NumberFormatHelper,
        bus: BusInterface)
    : ConcessionDetailViewModel<ParentSelection>(orderState, concessionsService, cinemaService, selectedConcessions, stringResources, currencyDisplayFormatting, cdnUrlFactory, loyaltyService, numberFormatHelper, bus),
        IParentConcessionDetailViewModel {

    /**
     * When editing an existing item the selection is always valid,
     * otherwise a child concession must be selected.
     */
    override fun isSelectionValid() = editParams?.isAddMode == false || selection.hasSelection()

    override fun populateRowModels() {
        // The header and alternate item rows are appended after whatever rows the base
        // implementation builds, so they follow them in the list.
        super.populateRowModels()

        appendSectionHeaderModelToRowModelList()
        appendAlernateItemModelsToRowModelList()
    }

    private fun appendAlernateItemModelsToRowModelList() {
        // True when the parent's isChildrenParentSamePrice flag is false, and it is passed on as
        // shouldShowPrice, so alternate rows show a price only when that flag is off. The cast
        // throws if the concession is not a ConcessionItem.
        val hasSamePriceAsChild = !(concession as ConcessionItem).isChildrenParentSamePrice
        (concession as ConcessionItem).alternateItems.forEach{
            appendAlternateItemToRowModelList(it, hasSamePriceAsChild)
        }
    }

    private fun appendSectionHeaderModelToRowModelList() {
        val sectionHeaderModel = SectionHeadingRowViewModel()
        sectionHeaderModel.title.set(stringResources.getString(R.string.concession_alternate_item_header_text))
        rowModels+=sectionHeaderModel
    }


    private fun appendAlternateItemToRowModelList(alternateItem: PurchasableConcession, shouldShowPrice: Boolean) {
        // The row starts from the quantity the selection already holds, so rebuilt rows keep
        // quantities already chosen.
        val quantity = selection.getQuantity(alternateItem.id)

        val promotionText = alternateItem.getPromotionText(
                numberFormatHelper,
                stringResources,
                currencyDisplayFormatting,
                orderState.cinemaId,
                editParams?.concessionDeal
        )
        val additionalInformationMessage = alternateItem.getMaxItemsString(
                stringResources,
                editParams?.concessionDeal,
                if (editParams?.isAddMode == false) quantity else 0)

        val price = if (shouldShowPrice) {
            alternateItem.formatPriceLabel(stringResources, currencyDisplayFormatting, orderState.cinemaId, editParams?.concessionDeal)
        } else null

        val model = QuantityStepperSelectionRowViewModel(alternateItem).apply {
            isParentSelection.set(false)
            title.set(alternateItem.description)
            this.quantity.set(quantity)
            primaryDetail.set(price)
            secondaryDetail.set(promotionText)
            additionalInformation.set(additionalInformationMessage)
            // Starts from the deal-wide max state. A null editParams counts as not add mode here.
            maxReached.set(isMaxReachedForDeal(selection, editParams?.concessionDeal, editParams?.isAddMode == true))
        }

        // Handlers receive the row model itself, which carries the target concession and its
        // current quantity. Both subscriptions are kept in rowEventHandlers with the other row
        // subscriptions.
        rowEventHandlers.add(model.incrementEvent.subscribe {
            didIncrementAlternateItemQuantity(it)
        })
        rowEventHandlers.add(model.decrementEvent.subscribe {
            didDecrementAlternateItemQuantity(it)
        })

        rowModels+=model
    }

    override fun updateSelectionTotal() {
        val loyaltySignedIn = loyaltyService.isMemberLoggedIn

        val concession = selection.concession

        // The points branch runs only for a signed-in member when at least one alternate item has
        // recognition. Otherwise canPayWithPoints is left as it was.
        val shouldShowPayByPointsButton = loyaltySignedIn && concession.alternateItems.any { it.hasRecognition }

        if (shouldShowPayByPointsButton) {
            var totalPoints = 0.0
            for (item in concession.alternateItems) {
                // Only items that have been selected
                if (selection.getQuantity(item.id) <= 0) {
                    continue
                }
                // All selected items must have recognition
                if (!item.hasRecognition) {
                    // One selected item without recognition cancels points payment for the whole
                    // selection. Example: A (recognition, 50 points) x2 alone totals 100, but
                    // adding B (no recognition) x1 resets the total to 0.
                    totalPoints = 0.0
                    break
                }
                totalPoints += item.recognitionPointsCost * selection.getQuantity(item.id)
            }
            // A zero total also results when the selection holds only zero-cost recognition items,
            // and any attached deal blocks points payment.
            footerModel.canPayWithPoints.set(totalPoints > 0 && !selection.hasDeal)
        }

        /**
         * Indicates the maximum affordable quantities of each sub item
         */
        val affordableQuantities = calculateAffordableQuantity(calculateRemainingPoints())

        /*
          Total price of the child selections, leaving out quantities that are redeemed for free
          (recognition items with no points cost).
         */
        val baseQuantity = selection.childSelections
                .map { childSelection ->
                    val item = childSelection.concession
                    // Only zero-cost recognition items have their affordable count subtracted;
                    // items with a points cost stay in the cash total. Example: price 500 cents,
                    // quantity 3 and 2 affordable free gives 500 * (3 - 2) = 500.
                    val affordableCount = if (item.hasRecognition && item.recognitionPointsCost == 0.0) affordableQuantities[item] ?: 0 else 0

                    val quantity = selection.getQuantity(item.id) - affordableCount
                    childSelection.priceInCents * quantity
                }
                .sum()
                .toLong()

        // The summed cents are formatted for the order's cinema.
        val total = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, baseQuantity)
        footerModel.totalPrice.set(total)

        /*
          Retail total of the same quantities, used to show how much the customer saves.
         */
        val baseRetailQuantity = selection.childSelections
                .map { childSelection ->
                    val item = childSelection.concession
                    // Applies the same free-quantity deduction as the cash total, so both totals
                    // cover equal quantities.
                    val affordableCount = if (item.hasRecognition && item.recognitionPointsCost == 0.0) affordableQuantities[item] ?: 0 else 0

                    val quantity = selection.getQuantity(item.id) - affordableCount
                    item.retailPriceInCents.orZero() * quantity
                }
                .sum()

        // Example: retail 600 x1 against price 500 x1 saves 100 cents, which is shown after the
        // savings label. Zero or negative savings show an empty string.
        val savings: Long = baseRetailQuantity - baseQuantity

        val priceSavings: String = if (savings > 0) {
            val savingsAmount = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, savings)
            stringResources.getString(R.string.ticket_selection_total_savings) + " " + savingsAmount
        } else {
            ""
        }
        footerModel.totalSaving.set(priceSavings)
    }

    public override fun createSelection(item: PurchasableConcession): ParentSelection {
        return ParentSelection(item)
    }

    private fun didIncrementAlternateItemQuantity(model: IQuantityStepperSelectionRowViewModel<PurchasableConcession>) {
        // This row's flag is cleared first, and the deal check below then sets the flag again on
        // every stepper row.
        model.maxReached.set(false)
        // The selection is updated before the recomputations below because updateSelectionTotal
        // reads quantities from the selection, not from the row.
        selection.setQuantity(model.target.id, model.quantity.get() + 1)
        model.quantity.set(model.quantity.get() + 1)

        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()

        // The deal check runs after the new quantity is stored, and its result is applied to every
        // stepper row alike.
        val isMaxReached = isMaxReachedForDeal(selection, editParams?.concessionDeal, editParams?.isAddMode == true)
        rowModels.forEach {
            when (it) {
                is QuantityStepperSelectionRowViewModel<*> -> it.maxReached.set(isMaxReached)
            }
        }
    }

    /**
     * The parent is never stepped; quantities are chosen only through the alternate item rows.
     */
    override val shouldShowParentItemQuantityStepper: Boolean
        get() = false

    /**
     * Decrements the alternate item's quantity and clears the max-reached
     * state of all quantity stepper rows.
     */
    private fun didDecrementAlternateItemQuantity(model: IQuantityStepperSelectionRowViewModel<PurchasableConcession>) {
        // Unlike increment, no deal check is re-run here; every stepper row simply drops its
        // max-reached flag.
        fetchIterableStepperModel().forEach {
            it.maxReached.set(false)
        }
        // Quantities are floored at 0, so decrementing an empty row leaves both the selection and
        // the row at 0.
        selection.setQuantity(model.target.id, max(0, model.quantity.get() - 1))
        model.quantity.set(max(0, model.quantity.get() - 1))

        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()
    }

    override fun proceedWithPoints() {
        // Double.MIN_VALUE is the smallest positive double, so only cost groups at 0 or below pass
        // the cost filter. Entries missing from the result get 0, which clears earlier recognition
        // quantities.
        val affordableQuantities = calculateAffordableQuantity(Double.MIN_VALUE).mapKeys { it.key.id }
        selection.selectionMap.forEach { (id, quantityHolder) ->
            quantityHolder.recognitionQuantity = affordableQuantities[id] ?: 0
        }

        proceed()
    }

    override fun proceedWithoutPoints() {
        selection.selectionMap.forEach {
            // Every entry is reset, so nothing is redeemed with points when proceeding.
            it.value.recognitionQuantity = 0
        }

        proceed()
    }

    /**
     * Spends the given points greedily across selected recognition items and returns how many of
     * each can be redeemed. Items absent from the map are not affordable.
     */
    private fun calculateAffordableQuantity(limit: Double): Map<PurchasableConcession, Int> {
        var points = limit

        /**
         * The concession the alternate items are selected from
         */
        val parentModelSelection = selection.concession

        /**
         * Selected alternate items that can be paid for with
         * loyalty points
         */
        val recogitionItems = (parentModelSelection as ConcessionItem).alternateItems.filter {
            // Unselected and non-recognition items are dropped here, so the result never contains
            // them.
            it.hasRecognition && selection.getQuantity(it.id) > 0
        }

        /*
          Items are grouped by points cost and the cheapest groups are redeemed first.
          Only costs within the given limit are considered.
         */
        val itemsByCost = recogitionItems.groupBy { it.recognitionPointsCost }
        // The cost list is filtered once against the starting limit. Later deductions from points
        // remove no costs; they only shrink floor(points / cost) below. Example: limit 250 with
        // costs 100 and 200: three items at 100 get floor(2.5) = 2, leaving 50, so the 200 group
        // gets floor(0.25) = 0 and is skipped.
        val pointCosts = itemsByCost.keys.sortedWith(naturalOrder()).filter { it <= points }
        val affordableItems = mutableMapOf<PurchasableConcession, Int>()
        pointCosts.forEach { cost ->
            val concessions = itemsByCost[cost]
            concessions?.forEach {
                var affordableQuantity = this.selection.getQuantity(it.id)

                affordableQuantity = if (cost > 0) {
                    val maxAffordableQuantity = floor(points / cost).toInt()

                    /**
                     * The selected quantity is capped by what the remaining points can pay for
                     */
                    min(maxAffordableQuantity, affordableQuantity)
                } else {
                    // Zero-cost items are affordable in their full selected quantity and use no
                    // points.
                    affordableQuantity
                }
                // The zero check comes before the recognition cap below, which can lower the
                // quantity further.
                if (affordableQuantity > 0) {
                    /*
                     * The total redeemable quantity for the user in this order
                     * might be less than the actual quantity that has been selected
                     * by them.
                     *
                     * For example:
                     * Max recognition quantity = 5
                     * Selected Quantity = 10
                     * Amount that user can redeem = 5
                     */
                    val maxRecognitionQuantity = it.recognitionMaxQuantity ?: 0
                    // This is the recognition quantity already redeemed for this item across the
                    // whole order.
                    val recognitionQuantityUsedInOrder = selectedConcessions.getQuantityValues(it.id)?.recognitionQuantity ?: 0
                    val recognitionQuantityChangedInThisSelection = selection.getRecognitionQuantity(it.id)
                    // Subtracting what this selection already holds leaves the amount redeemed
                    // elsewhere in the order. Example: the order holds 3 and this selection 1, so
                    // 2 are elsewhere, and with a max of 5 the remaining cap is 3.
                    val availableRedeemableQuantity = max(0, recognitionQuantityUsedInOrder - recognitionQuantityChangedInThisSelection)
                    val remainingRedeemableQuantity = if (maxRecognitionQuantity > 0) {
                        maxRecognitionQuantity.minus(availableRedeemableQuantity)
                    } else {
                        // A max of 0, which includes a missing recognitionMaxQuantity, means no
                        // cap is applied below.
                        maxRecognitionQuantity
                    }
                    if (maxRecognitionQuantity > 0) {
                        affordableQuantity = min(remainingRedeemableQuantity, affordableQuantity)
                    }

                    /**
                     * We must reduce the points by using this quantity
                     */
                    points -= (cost * affordableQuantity)

                    /**
                     * Add items that we can potentially pay for with points
                     */
                    affordableItems[it] = affordableQuantity
                }
            }
        }

        return affordableItems
    }

    override val freeRedeemQuantity: Int get() {
        // Members not signed in, or a parent concession without recognition, get no free
        // redemptions.
        if (!loyaltyService.isMemberLoggedIn || !selection.concession.hasRecognition) { return 0 }
        // A near-zero limit means only items without a points cost are counted
        return calculateAffordableQuantity(Double.MIN_VALUE).values.sum()
    }

    /**
     * Only stepper rows are returned, which skips the section header and any other row types.
     */
    private fun fetchIterableStepperModel() = rowModels
            .filterIsInstance<QuantityStepperSelectionRowViewModel<*>>()

}
