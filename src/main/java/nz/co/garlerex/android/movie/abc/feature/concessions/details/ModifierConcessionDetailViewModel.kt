/*
 * Builds and drives the detail screen for a concession item with modifier groups, turning each
 * group into a heading row plus one radio, checkbox or stepper row per modifier. populateRowModels
 * fills the inherited rowModels list and a per-group lookup map, and it subscribes to each row's
 * increment and decrement events. Those events come back through didIncrementAlternateItemQuantity
 * and didDecrementAlternateItemQuantity. These change quantities in the shared ModifierSelection,
 * bring sibling rows in line through the lookup map, and then recompute the footer totals, bottom
 * button and availability status. Price and savings depend on how many items loyalty points make
 * free, which is worked out from what the cart already holds.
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
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifierGroup
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.ui.utils.formatPriceLabel

/**
 * Detail view model specialised for ModifierSelection: the base class owns rowModels,
 * rowEventHandlers, footerModel and selection, and this class adds the modifier rows and their
 * quantity rules.
 */
class ModifierConcessionDetailViewModel @Inject
constructor(orderState: OrderState,
            concessionsService: ConcessionsService,
            cinemaService: CinemaService,
            selectedConcessions: SelectedConcessions,
            stringResources: StringResources,
            currencyDisplayFormatting: CurrencyDisplayFormatter,
            cdnUrlFactory: CdnUrlHelper,
            loyaltyService: LoyaltyService,
            numberFormatHelper: NumberFormatHelper,
            bus: BusInterface) : nz.co.garlerex.android.movie.abc.feature.concessions.details.ConcessionDetailViewModel<ModifierSelection>(orderState, concessionsService, cinemaService, selectedConcessions, stringResources, currencyDisplayFormatting, cdnUrlFactory, loyaltyService, numberFormatHelper, bus), nz.co.garlerex.android.movie.abc.feature.concessions.details.IModifierConcessionDetailViewModel {
    // Maps modifierGroupId to a map of modifierId to row view model, plus a "sectionHeading" entry
    // per group; it is rebuilt on every populateRowModels so sibling rows of one group can be
    // found when another row changes.
    private val localModelsMap = HashMap<String, HashMap<String, nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel>>()

    // Editing an existing entry (not add mode) down to quantity 0 counts as valid, so the user can
    // confirm a removal; otherwise at least one item is needed and the modifier choices must pass
    // ConcessionUtils.validateModifierSelection.
    override fun isSelectionValid(): Boolean {
            val editParams = editParams

            if (editParams != null && !editParams.isAddMode && selection.quantity == 0) {
                return true
            }

            return selection.quantity > 0 && nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionUtils.validateModifierSelection(selection)
        }

    // Only items that cost no points can be redeemed for free
    override val freeRedeemQuantity: Int
        get() {
            // Double.MIN_VALUE is the smallest positive double, so the check below passes only for
            // a points cost of zero or less; any positive cost gives 0 free items.
            val wantedRedeemQuantity = calculateWantedRedeemQuantity()
            return if (selection.concession.recognitionPointsCost < java.lang.Double.MIN_VALUE) wantedRedeemQuantity else 0
        }

    override fun populateRowModels() {
        // The base rows go in first and the lookup map is cleared before the groups are added
        // again, so stale row models from an earlier pass are not updated.
        super.populateRowModels()

        localModelsMap.clear()

        // The cast throws if the concession is not a ConcessionItem, so this view model is only
        // usable for items that have modifier groups.
        val item = concession as ConcessionItem

        item.modifierGroups.forEach { this.appendRowModelsToRowModelList(it) }
    }

    private fun appendRowModelsToRowModelList(group: ConcessionModifierGroup) {
        appendSectionHeadingToRowModelList(group)

        // Single-choice groups use radio rows, "remove" groups use checkboxes, the rest use steppers
        val isSingleSelect = group.maximumQuantity == 1
        val isRemove = group.modifierGroupDescription.contains("remove", true)

        for (item in group.modifiers) {
            if (isSingleSelect) {
                appendRadioSelectionAlternateItemToRowModelList(group, item)
            } else if (isRemove) {
                appendCheckboxSelectionAlternateItemToRowModelList(group, item)
            } else {
                appendQuantitySelectionAlternateItemToRowModelList(group, item)
            }
        }
    }

    private fun appendSectionHeadingToRowModelList(group: ConcessionModifierGroup) {
        val sectionHeadingViewModel = nz.co.garlerex.android.movie.abc.feature.selection.SectionHeadingRowViewModel()

        sectionHeadingViewModel.title.set(group.modifierGroupDescription)

        // Minimum above zero with maximum 1 shows the plain "required" text; minimum 2 with
        // maximum 4 shows the minimum-format text built with 2; minimum 0 leaves the detail unset.
        if (group.minimumQuantity > 0 && group.maximumQuantity == 1) {
            val requiredString = stringResources.getString(R.string.required)

            sectionHeadingViewModel.primaryDetail.set(requiredString)
        } else if (group.minimumQuantity > 0) {
            val requiredMinimumString = stringResources.getString(R.string.required_minimum_format, group.minimumQuantity)

            sectionHeadingViewModel.primaryDetail.set(requiredMinimumString)
        }

        // The heading shares the group's inner map with the modifier rows; the update helpers
        // filter by row class, so the heading is never treated as a selectable row.
        storeLocal(group.modifierGroupId, "sectionHeading", sectionHeadingViewModel)

        rowModels.add(sectionHeadingViewModel)
    }

    private fun appendRadioSelectionAlternateItemToRowModelList(group: ConcessionModifierGroup, item: ConcessionModifier) {
        // Reads the quantity already in the selection, so rows rebuilt for an edited entry show
        // the earlier choices.
        val selectedQuantity = selection.getQuantity(group.modifierGroupId, item.modifierId)

        val singleSelectViewModel = nz.co.garlerex.android.movie.abc.feature.selection.RadioSelectionRowViewModel(nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder(group, item))
        singleSelectViewModel.title.set(item.modifierDescription)
        singleSelectViewModel.selected.set(selectedQuantity > 0)

        val primaryLabel = item.formatPriceLabel(currencyDisplayFormatting, orderState.cinemaId, stringResources)

        singleSelectViewModel.primaryDetail.set(primaryLabel)
        // The subscriptions are kept in rowEventHandlers, and each event carries the row's own
        // view model; the !! asserts that the emitted row is not null.
        rowEventHandlers.add(singleSelectViewModel.incrementEvent
                .subscribe { this.didIncrementAlternateItemQuantity(it!!) })
        rowEventHandlers.add(singleSelectViewModel.decrementEvent
                .subscribe { this.didDecrementAlternateItemQuantity(it!!) })

        // Keyed by group and modifier id so updateSelectionsForSingleSelectGroup can reach every
        // radio row of the group when one of them is chosen.
        storeLocal(group.modifierGroupId, item.modifierId, singleSelectViewModel)

        rowModels.add(singleSelectViewModel)
    }

    private fun appendCheckboxSelectionAlternateItemToRowModelList(group: ConcessionModifierGroup, item: ConcessionModifier) {
        val selectedQuantity = selection.getQuantity(group.modifierGroupId, item.modifierId)

        val checkboxViewModel = nz.co.garlerex.android.movie.abc.feature.selection.CheckBoxSelectionRowViewModel(nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder(group, item))
        checkboxViewModel.title.set(item.modifierDescription)
        // A checkbox shows as ticked for any positive quantity, although ticking it only ever
        // stores 1.
        checkboxViewModel.selected.set(selectedQuantity > 0)

        val primaryLabel = item.formatPriceLabel(currencyDisplayFormatting, orderState.cinemaId, stringResources)

        checkboxViewModel.primaryDetail.set(primaryLabel)
        rowEventHandlers.add(checkboxViewModel.incrementEvent
                .subscribe { this.didIncrementAlternateItemQuantity(it!!) })
        rowEventHandlers.add(checkboxViewModel.decrementEvent
                .subscribe { this.didDecrementAlternateItemQuantity(it!!) })

        storeLocal(group.modifierGroupId, item.modifierId, checkboxViewModel)

        rowModels.add(checkboxViewModel)
    }

    private fun appendQuantitySelectionAlternateItemToRowModelList(group: ConcessionModifierGroup, item: ConcessionModifier) {
        val selectedQuantity = selection.getQuantity(group.modifierGroupId, item.modifierId)

        val quantitySelectViewModel = nz.co.garlerex.android.movie.abc.feature.selection.QuantityStepperSelectionRowViewModel(nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder(group, item))
        // Marks this stepper as a modifier row rather than the main item quantity row.
        quantitySelectViewModel.isParentSelection.set(false)
        quantitySelectViewModel.title.set(item.modifierDescription)
        quantitySelectViewModel.quantity.set(selectedQuantity)

        val primaryLabel = item.formatPriceLabel(currencyDisplayFormatting, orderState.cinemaId, stringResources)

        quantitySelectViewModel.primaryDetail.set(primaryLabel)
        rowEventHandlers.add(quantitySelectViewModel.incrementEvent
                .subscribe { this.didIncrementAlternateItemQuantity(it!!) })
        rowEventHandlers.add(quantitySelectViewModel.decrementEvent
                .subscribe { this.didDecrementAlternateItemQuantity(it!!) })

        // Stored so updateQuantitySelectGroup can toggle maxReached on every stepper in the same
        // group.
        storeLocal(group.modifierGroupId, item.modifierId, quantitySelectViewModel)

        rowModels.add(quantitySelectViewModel)
    }

    override fun createSelection(item: PurchasableConcession): ModifierSelection {
        // A new selection starts at one item with no modifiers chosen.
        return ModifierSelection(item, 1)
    }

    private fun didDecrementAlternateItemQuantity(model: nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel) {
        // The row's target is the ModifierHolder given to its constructor, which tells which group
        // and modifier changed.
        val holder = extractTarget(model) as nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder
        val group = holder.group
        val modifier = holder.modifier

        when (model.rowType) {
            nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType.QUANTITY_STEPPER_SELECTION -> {
                val quantityRowViewModel = model as nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder>
                val currentQuantity = selection.getQuantity(group.modifierGroupId, modifier.modifierId)

                // Quantities never drop below 0; the group's maxReached is refreshed anyway so
                // steppers disabled at the limit become usable again.
                if (currentQuantity > 0) {
                    val newQuantity = currentQuantity - 1

                    selection.setQuantity(group.modifierGroupId, modifier.modifierId, newQuantity)
                    quantityRowViewModel.quantity.set(newQuantity)
                }

                updateQuantitySelectGroup(group)
            }
            // Unticking a checkbox clears that modifier completely. Radio rows have no decrement
            // handling, so a radio choice can only be changed by picking another option.
            nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType.CHECKBOX_SELECTION -> {
                val checkboxViewModel = model as nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel<nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder>

                checkboxViewModel.selected.set(false)

                selection.setQuantity(group.modifierGroupId, modifier.modifierId, 0)
            }
            else -> {
            }
        }

        // This order runs after every decrement or increment, whatever the row type, so the
        // footer, bottom button and availability always reflect the new selection.
        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()
    }

    private fun didIncrementAlternateItemQuantity(model: nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel) {
        val holder = extractTarget(model) as nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder
        val group = holder.group

        val modifier = holder.modifier

        when (model.rowType) {
            nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType.QUANTITY_STEPPER_SELECTION -> {
                val quantityRowViewModel = model as nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel<nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder>
                // The check is made against the whole group's total plus one, not this modifier's
                // count. With a group maximum of 3 split as 2 and 1, no stepper in the group can
                // go up.
                val newTotal = selection.getQuantity(group.modifierGroupId) + 1

                if (group.validateMaximumQuantity(newTotal)) {
                    val currentQuantity = selection.getQuantity(group.modifierGroupId, modifier.modifierId)
                    val newQuantity = currentQuantity + 1

                    selection.setQuantity(group.modifierGroupId, modifier.modifierId, newQuantity)
                    quantityRowViewModel.quantity.set(newQuantity)
                }

                updateQuantitySelectGroup(group)
            }
            // Picking a radio option sets it to 1 and every other radio option of the group to 0.
            nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType.RADIO_SELECTION -> updateSelectionsForSingleSelectGroup(group, modifier)
            nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType.CHECKBOX_SELECTION -> {
                val checkboxViewModel = model as nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel<nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel.ModifierHolder>

                checkboxViewModel.selected.set(true)

                // A checkbox always stores exactly 1, however many times it is ticked.
                selection.setQuantity(group.modifierGroupId, modifier.modifierId, 1)
            }
            else -> {
            }
        }

        updateSelectionTotal()
        updateBottomButton()
        updateStatusForAvailability()
    }

    override fun updateSelectionTotal() {
        val concession = selection.concession

        var pointsRequired = 0.0

        // Points are only counted for a logged-in member and an item with recognition; they cover
        // every item in the selection, free or not.
        if (loyaltyService.isMemberLoggedIn && concession.hasRecognition) {
            pointsRequired = concession.recognitionPointsCost * selection.quantity.toDouble()
        }

        footerModel.canPayWithPoints.set(pointsRequired > 0 && !selection.hasDeal)

        // Only the paid items pay the base price, but modifiers and smart modifiers are charged on
        // every item. For example, with 3 items, 1 free, base 500, modifiers 100 and smart
        // modifiers 0, the total is 500*2 + 100*3 = 1300 cents.
        val quantity = selection.quantity - freeRedeemQuantity

        val priceBaseItem = selection.priceInCentsForBaseItem * quantity
        val priceModifiers = selection.priceInCentsForModifiers * selection.quantity
        val priceSmartModifiers = selection.priceInCentsForSmartModifiers * selection.quantity

        val totalPriceInCents = priceBaseItem + priceModifiers + priceSmartModifiers
        val totalPrice = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, totalPriceInCents.toLong())
        footerModel.totalPrice.set(totalPrice)

        // Savings compare the retail price of the paid items with the full total. Using the
        // example above with a retail price of 800, that is 1600 - 1300 = 300 cents, which is
        // shown; a zero or negative result leaves the label empty.
        val totalSavingsInCents = selection.retailPriceInCents * quantity - totalPriceInCents

        var totalSavings = ""

        if (totalSavingsInCents > 0) {
            val totalSavingsString = currencyDisplayFormatting.formatCurrency(orderState.cinemaId, totalSavingsInCents.toLong())
            totalSavings = stringResources.getString(R.string.ticket_selection_total_savings) + " " + totalSavingsString
        }

        footerModel.totalSaving.set(totalSavings)
    }

    private fun calculateWantedRedeemQuantity(): Int {
        var wantedRedeemQuantity = 0

        // Gives 0 when no member is logged in or the item has no recognition; a null or zero
        // maximum means no limit, so every item in the selection is wanted.
        if (loyaltyService.isMemberLoggedIn) {
            if (!selection.concession.hasRecognition) {
                return wantedRedeemQuantity
            } else {
                val maxRedeemable = selection.concession.recognitionMaxQuantity
                val maxRedeemableSafe = maxRedeemable ?: 0

                // Cart-wide recognition counts for this concession id, from which this selection's
                // own count is taken away so that editing an entry does not count it twice.
                val quantityValues = selectedConcessions.getQuantityValues(selection.concession.id)

                val alreadyRedeemedQuantity = quantityValues?.recognitionQuantity ?: 0

                val currentlyRedeemedQuantity = selection.recognitionQuantity

                val alreadyRedeemed = java.lang.Math.max(0, alreadyRedeemedQuantity - currentlyRedeemedQuantity)

                wantedRedeemQuantity = if (maxRedeemableSafe > 0) {
                    // For example, with a maximum of 2, a cart count of 2 of which this selection
                    // holds 1, and 3 items selected, alreadyRedeemed is 1 and min(3, 2 - 1) gives
                    // 1; the outer max keeps the result from going below 0.
                    java.lang.Math.max(java.lang.Math.min(selection.quantity, maxRedeemableSafe - alreadyRedeemed), 0)
                } else {
                    selection.quantity
                }
            }
        }

        return wantedRedeemQuantity
    }

    private fun updateQuantitySelectGroup(group: ConcessionModifierGroup) {
        // Asks whether one more item would still fit in the group; if it would not, every stepper
        // in the group is flagged as at its maximum.
        val newTotal = selection.getQuantity(group.modifierGroupId) + 1

        val maxQuantityReached = !group.validateMaximumQuantity(newTotal)

        val modifierViewModels = localModelsMap[group.modifierGroupId]

        if (modifierViewModels != null) {
            for ((_, value) in modifierViewModels) {
                if (value is nz.co.garlerex.android.movie.abc.feature.selection.QuantityStepperSelectionRowViewModel<*>) {
                    value.maxReached.set(maxQuantityReached)
                }
            }
        }
    }

    private fun updateSelectionsForSingleSelectGroup(group: ConcessionModifierGroup, selectedItem: ConcessionModifier) {
        val modifierViewModels = localModelsMap[group.modifierGroupId]

        if (modifierViewModels != null) {
            // Only radio rows are touched, which skips the section heading stored in the same map;
            // each radio modifier's quantity is rewritten to 1 or 0.
            for ((alternateId, viewModelObservable) in modifierViewModels) {
                if (viewModelObservable is nz.co.garlerex.android.movie.abc.feature.selection.RadioSelectionRowViewModel<*>) {
                    val isSelectedItem = selectedItem.modifierId == alternateId

                    viewModelObservable.selected.set(isSelectedItem)

                    val newQuantity = if (isSelectedItem) 1 else 0

                    selection.setQuantity(group.modifierGroupId, alternateId, newQuantity)
                }
            }
        }
    }

    private fun storeLocal(parentId: String, alternateId: String, viewModel: nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel) {
        var alternates = localModelsMap[parentId]

        // Inner maps are created on first use; storing again under the same group and modifier id
        // replaces the earlier row model.
        if (alternates == null) {
            alternates = HashMap()
            localModelsMap[parentId] = alternates
        }

        alternates[alternateId] = viewModel
    }

    // Carried as the target of each modifier row so event handlers can recover the group and
    // modifier without looking anything up; being a data class it compares by both values.
    data class ModifierHolder(val group: ConcessionModifierGroup, val modifier: ConcessionModifier)
}
