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
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionUtils
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType
import nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.QuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.RadioSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.TargetSectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils
import nz.co.garlerex.android.movie.abc.utils.orZero

class PackageConcessionDetailViewModel @Inject constructor(
    orderState: OrderState,
    concessionsService: ConcessionsService,
    cinemaService: CinemaService,
    selectedConcessions: SelectedConcessions,
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cdnUrlFactory: CdnUrlHelper,
    loyaltyService: LoyaltyService,
    numberFormatHelper: NumberFormatHelper,
    bus: BusInterface
) : ConcessionDetailViewModel<PackageSelection>(
    orderState, concessionsService,
    cinemaService, selectedConcessions, stringResources, currencyDisplayFormatting,
    cdnUrlFactory, loyaltyService, numberFormatHelper, bus), IPackageConcessionDetailViewModel {

    private val localModelsMap = java.util.HashMap<String, java.util.HashMap<String, IDetailRowViewModel>>()

    companion object {
        /**
         * Calculate the remaining points from the member's default balance after deducting the order points
         * and adding back the points of the current selection.
         */
        private fun calculateRemainingPoints(model: PackageConcessionDetailViewModel): Double {

            // Only a signed-in member has a balance
            val memberPoints = if (model.loyaltyService.isMemberLoggedIn) {
                // A signed-in member with no default balance, or a balance without points, is
                // treated as having 0 points.
                MemberBalanceUtils.getDefaultMemberBalance(model.loyaltyService.loyaltyMember?.balances)?.pointsRemaining ?: 0.0
            } else {
                0.0
            }

            val orderTotalPoints = model.orderState.orderTotalPoints
            val selectionPoints = model.selection.pointsCost

            // The selection's own points are added back so that editing an existing line does not
            // charge its points twice. For example, a balance of 100, an order total of 40 and a
            // selection of 10 gives 70.
            return (memberPoints - orderTotalPoints) + selectionPoints
        }
    }

    // View model holder for Quantity based and Radio button based selection widgets for each alternate child items for each package item
    data class PackageItemHolder(
        val packageChildItem: PurchasableConcession,
        val alternateChildItem: PurchasableConcession
    )

    /**
     * Add all sub items for each quantity based package item.
     * This method will be called on package item view model initialisation.
     */
    private fun appendQuantitySelectionAlternateItemToRowModelList(
        childItem: PurchasableConcession,
        alternatedItem: PurchasableConcession
    ) {

        val item = selection.getQuantity(childItem.id, alternatedItem.id)
        val viewHolder = PackageItemHolder(childItem, alternatedItem)
        val targetQty = selection.getQuantity(childItem.id)

        // Quantity based selection widget for each alternate child items
        QuantityStepperSelectionRowViewModel<PackageItemHolder>(viewHolder).apply {
            isParentSelection.set(false)
            title.set(alternatedItem.description)
            quantity.set(item)
            // If the child is already full when the row is built, the stepper starts with
            // maxReached set.
            maxReached.set(targetQty >= childItem.quantity)

            rowEventHandlers.add(this.incrementEvent.subscribe { didIncrementAlternateItemQuantity(it) })
            rowEventHandlers.add(this.decrementEvent.subscribe { didDecrementAlternateItemQuantity(it) })

            this@PackageConcessionDetailViewModel.storeLocal(childItem.id, alternatedItem.id, this)
            this@PackageConcessionDetailViewModel.rowModels.add(this)
        }
    }

    /**
     * Add all sub items for each radio button based package item.
     * Single true selection alternate items for each packaged items
     * This method will be called on after package row view model initialisation
     */
    private fun appendRadioSelectionAlternateItemToRowModelList(
        childItem: PurchasableConcession,
        alternatedItem: PurchasableConcession
    ) {

        val item = selection.getQuantity(childItem.id, alternatedItem.id)
        val viewHolder = PackageItemHolder(childItem, alternatedItem)

        RadioSelectionRowViewModel<PackageItemHolder>(viewHolder).apply {
            title.set(alternatedItem.description)
            selected.set(item > 0)

            rowEventHandlers.add(this.incrementEvent.subscribe { didIncrementAlternateItemQuantity(it) })
            rowEventHandlers.add(this.decrementEvent.subscribe { didDecrementAlternateItemQuantity(it) })

            this@PackageConcessionDetailViewModel.storeLocal(childItem.id, alternatedItem.id, this)
            this@PackageConcessionDetailViewModel.rowModels.add(this)
        }
    }

    private fun appendRowModelsToRowModelList(childItem: PurchasableConcession) {
        appendSectionHeadingToRowModelList(childItem)

        // Check if each child in package quantity is 1 and if so add alternate selections as radio buttons
        // else add as quantity based selection widget.
        val isQuantityOne = childItem.quantity == 1

        for (alternatedItem in childItem.alternateItems) {
            if (isQuantityOne) {
                appendRadioSelectionAlternateItemToRowModelList(childItem, alternatedItem)
            } else {
                appendQuantitySelectionAlternateItemToRowModelList(childItem, alternatedItem)
            }
        }
    }

    /**
     * Add header row  with package item description as title and
     * if the quantity is 1 add "Required" as primary detail else if the quantity greater than 1 add
     * N of M as primary detail.
     */
    private fun appendSectionHeadingToRowModelList(childItem: PurchasableConcession) {
        TargetSectionHeadingRowViewModel<PurchasableConcession>(childItem).apply {

            val qty = childItem.quantity
            val targetQty = selection.getQuantity(childItem.id)

            title.set("${qty}x ${childItem.description}")

            if (qty == 1) {
                primaryDetail.set(stringResources.getString(R.string.required))
            } else {
                primaryDetail.set(stringResources.getString(R.string.concessions_package_selection_format, targetQty, qty))
            }

            // The fixed key "sectionHeading" lives in the same per-child map as the alternate IDs.
            // updateQuantitySelectGroup relies on this to find the heading.
            this@PackageConcessionDetailViewModel.storeLocal(childItem.id, "sectionHeading", this)
            this@PackageConcessionDetailViewModel.rowModels.add(this)
        }
    }

    // Append records in localModelsMap list.
    // The map uses a key of the parent ID rather than the row ID. This enables us to handle
    // most of the view model updates within package items
    private fun storeLocal(parentId: String, id: String, model: IDetailRowViewModel) {
        // Entries are keyed by child ID and then by alternate ID. A second store for the same pair
        // replaces the earlier model.
        val map = localModelsMap.getOrPut(parentId) { HashMap() }
        map[id] = model
    }

    // Update child view models (Header and Quantitiy based widget) after each quantity based selection.
    private fun updateQuantitySelectGroup(childItem: PurchasableConcession) {

        val qty = selection.getQuantity(childItem.id)
        val maxReached = qty >= childItem.quantity

        localModelsMap[childItem.id]?.forEach { (_, model) ->
            when (model) {
                is TargetSectionHeadingRowViewModel<*> -> {
                    // Only a quantity above 1 uses steppers, so the heading here is always in the
                    // "N of M" form, never "Required".
                    model.primaryDetail.set(stringResources.getString(R.string.concessions_package_selection_format, qty, childItem.quantity))
                }
                is QuantityStepperSelectionRowViewModel<*> -> {
                    model.maxReached.set(maxReached)
                }
            }
        }
    }

    // Update child view models for  package items with radio buttons selection widgets after each selection.
    private fun updateSelectionsForSingleSelectGroup(childItem: PurchasableConcession, alternateItem: PurchasableConcession) {

        // The map for this child also holds the "sectionHeading" entry. It is skipped here because
        // only radio rows are matched.
        localModelsMap[childItem.id]?.forEach { (alternateItemId, model) ->
            when (model) {
                is RadioSelectionRowViewModel<*> -> {
                    // Only the tapped alternate becomes 1 and every other radio in the group is
                    // reset to 0. This keeps exactly one alternate selected in selection as well
                    // as in the UI.
                    val selected = if (model is RadioSelectionRowViewModel<*> && alternateItem.id == alternateItemId) 1 else 0
                    model.selected.set(selected == 1)
                    selection.setQuantity(childItem.id, alternateItemId, selected)
                }
            }
        }
    }

    /**
     If user has free redeem limit then calculate how number of free item that can be redeemed
     */
    private fun calculateWantedRedeemQuantity(): Int = when {

        loyaltyService.isMemberLoggedIn && selection.concession.hasRecognition -> {
            // Calculate remaining redeem quantity based on free redeem limit
            val maxAllowed = selection.concession.recognitionMaxQuantity ?: 0
            val usedRedeemQuantity = selectedConcessions.getQuantityValues(selection.concession.id)?.recognitionQuantity ?: 0
            // This is the redeem quantity already used by other lines of the same concession. The
            // current selection's own recognitionQuantity is subtracted so that editing a line
            // does not count against itself, and the result is clamped at 0.
            val remainingRedeem = Math.max(0, usedRedeemQuantity - selection.recognitionQuantity)

            // If free redeem limit is applied for current user then make sure it's not exceeded
            if (maxAllowed > 0) {
                // This caps the free quantity by the limit left after other lines. For example,
                // with maxAllowed 3, 2 already used elsewhere and a selection quantity of 5,
                // min(5, 1) gives 1. The outer max keeps the result from going negative when other
                // lines already exceed the limit.
                Math.max(Math.min(selection.quantity, maxAllowed - remainingRedeem), 0)
            } else {
                // A maxAllowed of 0 or null is treated as no limit, so every unit in the selection
                // can be redeemed.
                selection.quantity
            }
        }
        else -> 0
    }

    // Increase the stepper quantity, or select the radio row within its group
    private fun didIncrementAlternateItemQuantity(model: IDetailRowViewModel) {
        val viewHolder = extractTarget(model) as PackageItemHolder
        val childItem = viewHolder.packageChildItem
        val alternateItem = viewHolder.alternateChildItem

        when (model.rowType) {
            DetailRowType.QUANTITY_STEPPER_SELECTION -> {

                val model = model as IQuantityStepperSelectionRowViewModel<*>

                // Increase quantity only if the selected quantity didn't exceed allowed quantity of parent package item.
                if (selection.getQuantity(childItem.id) < childItem.quantity) {
                    val newQty = selection.getQuantity(childItem.id, alternateItem.id) + 1
                    selection.setQuantity(childItem.id, alternateItem.id, newQty)
                    model.quantity.set(newQty)
                }

                // This runs even when the increment was refused, so the heading and maxReached
                // state stay in step with selection.
                updateQuantitySelectGroup(childItem)
            }
            DetailRowType.RADIO_SELECTION -> updateSelectionsForSingleSelectGroup(childItem, alternateItem)
            else -> {
            }
        }

        // This refresh order is the same after every change, with totals first, then the bottom
        // button, then availability.
        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()
    }

    // Deduct and update the specific quantity base selected widget
    private fun didDecrementAlternateItemQuantity(model: IDetailRowViewModel) {
        val viewHolder = extractTarget(model) as PackageItemHolder
        val childItem = viewHolder.packageChildItem
        val alternateItem = viewHolder.alternateChildItem

        // Radio rows are never deselected by a decrement; a different alternate is chosen through
        // an increment instead.
        when (model.rowType) {
            DetailRowType.QUANTITY_STEPPER_SELECTION -> {

                val model = model as IQuantityStepperSelectionRowViewModel<*>

                val qty = selection.getQuantity(childItem.id, alternateItem.id)
                // This prevents the quantity from going below zero. A decrement at 0 changes
                // nothing but still refreshes the totals below.
                if (qty > 0) {
                    selection.setQuantity(childItem.id, alternateItem.id, qty - 1)
                    model.quantity.set(qty - 1)

                    updateQuantitySelectGroup(childItem)
                }

            }
            else -> {

            }
        }

        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()
    }

    override fun populateRowModels() {
        super.populateRowModels()

        // The map is cleared before the rows are rebuilt, so no stale row models from an earlier
        // population receive updates.
        localModelsMap.clear()

        (concession as ConcessionItem).packageChildItems
            .filter { !it.alternateItems.isEmpty() }
            .forEach { appendRowModelsToRowModelList(it) }
    }

    override fun updateSelectionTotal() {
        val concession = selection.concession

        val totalPoints = if (loyaltyService.isMemberLoggedIn && concession.hasRecognition) {
            concession.recognitionPointsCost * selection.quantity
        } else {
            0.0
        }

        // Paying with points is offered only when the points cost is positive and the selection
        // carries no deal.
        footerModel.canPayWithPoints.set(totalPoints > 0.0 && !selection.hasDeal)

        val totalWantedRedeem = freeRedeemQuantity
        // Free-redeemed units are excluded from the charged quantity. For example, 3 units with 1
        // free gives a price of 2 × priceInCents.
        val finalQty = selection.quantity - totalWantedRedeem
        val priceInCents = selection.priceInCents * finalQty

        footerModel.totalPrice.set(currencyDisplayFormatting.formatCurrency(orderState.cinemaId, priceInCents.toLong()))

        // This is the saving against the retail price for charged units only. It is clamped at 0
        // so that a price above retail shows no saving; a missing retail price counts as 0.
        val retailPriceInCents = Math.max(0, (selection.concession.retailPriceInCents.orZero() * finalQty) - priceInCents)

        // An empty string is used when there is nothing to save, and no saving label is shown.
        footerModel.totalSaving.set(if (retailPriceInCents > 0) {
            currencyDisplayFormatting.formatCurrency(orderState.cinemaId, retailPriceInCents.toLong()).let {
                stringResources.getString(R.string.ticket_selection_total_savings) + " " + it
            }
        } else {
            ""
        })
    }

    /**
     * Validate package selection before allow user to proceed forward.
     */
    override fun isSelectionValid(): Boolean {

        // In edit mode a quantity of 0 is allowed, so the user can remove an existing line. In add
        // mode the quantity must be positive and the package contents must validate.
        if (editParams?.isAddMode == false && selection.quantity == 0 ) {
            return true
        }

        return selection.quantity > 0 && ConcessionUtils.validatePackageSelection(selection)
    }

    override val freeRedeemQuantity: Int get() {
        val wantedRedeemQuantity = calculateWantedRedeemQuantity()
        // recognitionPointsCost < Double.MIN_VALUE holds only for zero or negative costs, because
        // Double.MIN_VALUE is the smallest positive double and not the most negative one. Free
        // redeem quantity therefore applies only to recognitions that cost no points; any priced
        // recognition returns 0 here.
        return if (selection.concession.recognitionPointsCost < Double.MIN_VALUE) {
            wantedRedeemQuantity
        } else {
            0
        }
    }

    /**
     * New package selections start at quantity 1.
     */
    override fun createSelection(item: PurchasableConcession) = PackageSelection(item, quantity = 1)
}
