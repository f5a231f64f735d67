/*
 * Keeps one recommended concession row in step with the shared order for data binding. On creation
 * it injects its services, finds any matching selection in OrderState, copies that selection's
 * quantity onto the row, builds the detail text and image URL, and registers an availability
 * listener. Plus, minus and image taps change the row's quantity and call addConcessionToOrder.
 * That method creates or updates the selection, adjusts its loyalty recognition count and writes
 * it back to OrderState. currentSelection and currentSelectionType are the state these paths
 * share; they are set at creation, in the listener, or when a new selection is first made.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import android.annotation.SuppressLint

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackForYouConcessionAdded
import nz.co.garlerex.android.movie.abc.analytics.trackForYouConcessionRemoved
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionAvailable
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionRestricted
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionSoldOut
import nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionItemAvailabilityViewData
import nz.co.garlerex.android.movie.abc.feature.concessions.buildDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.buildSmartModifierDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.NormalSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper

class ForYouConcessionItemViewModel(
    private val item: ForYouConcessionItem,
) : IConcessionItemAvailabilityViewData {

    /**
     * Decides where a quantity is written: NORMAL and MODIFIER set it on the selection itself,
     * while PARENT sets it on the child selection whose id matches childId.
     */
    enum class ConcessionType {
        NORMAL, PARENT, MODIFIER
    }

    val concessionItem = ObservableField(item)
    /**
     * Plus sets both-buttons on and the round plus off; minus to zero reverses that; the
     * availability listener can also switch both off.
     */
    val currentBothButtonVisibility = ObservableBoolean(false)
    val currentRoundPlusButtonVisibility = ObservableBoolean(true)
    val stringToDisplayUnderName = ObservableField("")
    val imageUrl = ObservableField("")
    override val isConcessionAvailable = ObservableBoolean(true)
    override val isConcessionRestricted = ObservableBoolean(false)
    override val concessionUnavailableMessage = ObservableField("")

    @Inject
    lateinit var currencyDisplayFormatting: CurrencyDisplayFormatter

    @Inject
    lateinit var orderState: OrderState

    @Inject
    lateinit var loyaltyService: LoyaltyService

    @Inject
    lateinit var stringResources: StringResources

    @Inject
    private lateinit var cdnUrlFactory: CdnUrlHelper

    @Inject
    lateinit var analyticsService: IAnalyticsService

    private var currentSelectionType = ConcessionType.NORMAL
    private var currentSelection: Selection? = null

    init {
        // Must run first, because every later step here reads injected lateinit fields, which
        // throw if read before injection.
        Injection.getInjector().injectMembers(this)
        currentSelection = getCurrentSelection()
        // Shows what is already in the order; the row starts at 0 when no selection matches.
        concessionItem.get()!!.quantity = currentSelection?.quantity ?: 0
        currentSelectionType = when (currentSelection) {
            is ModifierSelection -> ConcessionType.MODIFIER
            is ParentSelection -> ConcessionType.PARENT
            else -> ConcessionType.NORMAL
        }
        stringToDisplayUnderName.set(getDetailsTexts(item))
        imageUrl.set(cdnUrlFactory.createUrlForConcessionImage(item.purchasableItem).toString())
        updateAvailabilityStatus()
    }

    /**
     * Joins the child description, modifier details and smart modifier details with ", ". For
     * example, child "Large" plus modifier "Extra butter" gives "Large, Extra butter". When
     * childId is set but no description is found, an empty entry is added, so the text can start
     * with ", ".
     */
    private fun getDetailsTexts(
        item: ForYouConcessionItem,
    ): String {
        val allDetails = arrayListOf<String>()
        // Add the description of the selected child item
        if (item.childId != null) {
            (item.purchasableItem as? ConcessionItem)
                ?.let { concessionItem ->
                    concessionItem.alternateItems?.find { it.id == item.childId }?.description
                        ?.let { allDetails.add(it) }
                }
                ?: allDetails.add("")
        }
        item.modifiers.buildDetailsWithPrice(false, stringResources, null).also { allDetails.addAll(it) }
        item.smartModifiers.buildSmartModifierDetailsWithPrice(item.purchasableItem, stringResources)
            .also { allDetails.addAll(it) }
        return allDetails.joinToString(", ")
    }

    /**
     * Only adds the first unit; once the row has a quantity, image taps do nothing.
     */
    fun onImageClick() {
        if (concessionItem.get()!!.quantity == 0) {
            onPlusButtonClick()
        }
    }

    /**
     * Lowers the quantity by one and notifies bindings; at zero it swaps back to the single plus
     * button.
     */
    fun onMinusButtonClick() {
        concessionItem.get()!!.let {
            it.quantity -= 1
            concessionItem.notifyChange()
        }
        concessionItem.get()!!.let {
            if (it.quantity == 0) {
                currentBothButtonVisibility.set(false)
                currentRoundPlusButtonVisibility.set(true)
            }
        }
        // At zero the selection is still passed on with quantity 0 rather than removed here.
        addConcessionToOrder()
        trackForYouConcessionRemoved(concessionItem.get()!!.modifiers.isNotEmpty())
    }

    fun onPlusButtonClick() {
        concessionItem.get()!!.let {
            it.quantity += 1
            concessionItem.notifyChange()
        }
        currentBothButtonVisibility.set(true)
        currentRoundPlusButtonVisibility.set(false)
        addConcessionToOrder()
        trackForYouConcessionAdded(concessionItem.get()!!.modifiers.isNotEmpty())
    }

    @SuppressLint("CheckResult")
    private fun updateAvailabilityStatus() {
        // The callback reads the selection and its quantity again, because the order may have
        // changed since creation. The branches run in order. Restricted, or sold out with nothing
        // selected, hides both controls. Otherwise any positive quantity shows both, even when
        // sold out. Available with zero shows the single plus. Other statuses with zero leave the
        // buttons as they are.
        orderState.selectedConcessions.onConcessionAvailabilityStatusChange(item.purchasableItem) {
            currentSelection = getCurrentSelection()
            val currentSelectionQuantity = currentSelection?.quantity ?: 0
            concessionItem.get()!!.quantity = currentSelectionQuantity
            availabilityStatusToViewData(it, stringResources)
            val concessionStatus = it
            when {
                concessionStatus is ConcessionRestricted ||
                    concessionStatus == ConcessionSoldOut && currentSelectionQuantity == 0 -> {
                    currentBothButtonVisibility.set(false)
                    currentRoundPlusButtonVisibility.set(false)
                }
                concessionStatus !is ConcessionRestricted &&
                    currentSelectionQuantity > 0 -> {
                    currentBothButtonVisibility.set(true)
                    currentRoundPlusButtonVisibility.set(false)
                }
                concessionStatus == ConcessionAvailable -> {
                    if (concessionStatus == ConcessionAvailable) {
                        currentBothButtonVisibility.set(false)
                        currentRoundPlusButtonVisibility.set(true)
                    }
                }
            }
        }
    }

    /**
     * Free only for a logged-in member with a recognition whose points cost is below
     * Double.MIN_VALUE, the smallest positive double, so a cost of 0 passes. The recognition count
     * must also be under its maximum: with a maximum of 2, a count of 1 gives true and 2 gives
     * false, and a null maximum gives false.
     */
    private fun isFreeRedeem(selection: Selection): Boolean =
        loyaltyService.isMemberLoggedIn &&
            selection.concession.hasRecognition &&
            selection.concession.recognitionPointsCost < Double.MIN_VALUE &&
            selection.concession.recognitionMaxQuantity
                ?.let { it.toInt() > selection.recognitionQuantity } == true

    /**
     * The first tap creates the selection and later taps only change its quantity. Recognition is
     * adjusted before updateSelection so the order receives the final count.
     */
    private fun addConcessionToOrder() {
        if (currentSelection == null) {
            currentSelection = createNewSelection()
        } else {
            // Concession was already added, only its quantity changes
            updateConcessionQuantity(currentSelection!!)
        }
        setRecognitionQuantity(currentSelection!!, concessionItem.get()!!)
        orderState.selectedConcessions.updateSelection(currentSelection!!)
    }

    /**
     * For a parent, the child matching childId is adjusted; if none matches, nothing changes.
     */
    private fun setRecognitionQuantity(selection: Selection, item: ForYouConcessionItem) {
        val quantitySelection = when (currentSelectionType) {
            ConcessionType.PARENT -> {
                val parentSelection = selection as ParentSelection
                parentSelection.childSelections
                    .find { it.concession.id == item.childId }
            }
            ConcessionType.MODIFIER,
            ConcessionType.NORMAL,
            -> selection
        }

        quantitySelection?.let {
            // Each call while the item is free adds one recognition unit, up to the quantity; a
            // lower quantity lowers it to match.
            if (isFreeRedeem(it) && it.recognitionQuantity < it.quantity) {
                it.recognitionQuantity += 1
            }
            // Keeps recognition within quantity: with quantity 3 and recognition 3, a minus leaves
            // 2 and 2.
            if (it.recognitionQuantity > it.quantity) {
                it.recognitionQuantity = it.quantity
            }
            // Recognition-only concessions always have every unit recognised, whatever the free
            // check gave.
            if (it.concession.isRecognitionOnly) {
                it.recognitionQuantity = it.quantity
            }
        }
    }

    private fun updateConcessionQuantity(selection: Selection) {
        when (currentSelectionType) {
            ConcessionType.NORMAL,
            ConcessionType.MODIFIER,
            -> {
                selection.quantity = concessionItem.get()!!.quantity
            }
            ConcessionType.PARENT -> {
                setQuantityForChild(concessionItem.get()!!, selection as ParentSelection)
            }
        }
    }

    /**
     * Picks the selection kind. No modifiers, not a MODIFIER item and no child gives a
     * NormalSelection. The same with a child gives a ParentSelection, whose quantity is set only
     * on the matching child. Anything else gives a ModifierSelection.
     */
    private fun createNewSelection(): Selection {
        val concession: Selection
        val item = concessionItem.get()!!

        when {
            item.modifiers.isEmpty() &&
                item.purchasableItem.type != ConcessionItemType.MODIFIER &&
                item.childId == null -> {
                concession = createNewConcessionWithoutModifiers(item)
                concession.quantity = concessionItem.get()!!.quantity
            }
            item.modifiers.isEmpty() &&
                item.purchasableItem.type != ConcessionItemType.MODIFIER &&
                item.childId != null -> {
                concession = createNewConcessionWithParent(item)
            }
            else -> {
                concession = createNewConcessionWithModifiers(item)
                concession.quantity = concessionItem.get()!!.quantity
            }
        }

        // Delivery seats are copied only when the selection is created; later quantity changes
        // keep this set.
        concession.deliverySeats = orderState.selectedSeats.seatsForDelivery.toSet()

        // The selection gets one smart modifier entry for each one the concession defines, in the
        // concession's order. The row's chosen entry is used where the ids match, otherwise a new
        // SelectedSmartModifier. Row entries the concession does not define are dropped.
        val smartModifiers = item.smartModifiers.associateBy { it.itemId }
        val selectionSmartModifiers = concession.concession.smartModifiers

        concession.smartModifiers = selectionSmartModifiers.map {
            smartModifiers[it.modifierId]
                ?: SelectedSmartModifier(it.modifierId)
        }

        return concession
    }

    private fun createNewConcessionWithoutModifiers(item: ForYouConcessionItem) =
        NormalSelection(item.purchasableItem, item.quantity)
            .also { currentSelectionType = ConcessionType.NORMAL }

    /**
     * Each row modifier is looked up in every modifier group. The break stops only the current
     * group's loop, so an id present in two groups is set in both, and a modifier found in no
     * group is skipped.
     */
    private fun createNewConcessionWithModifiers(item: ForYouConcessionItem) =
        ModifierSelection(item.purchasableItem, item.quantity)
            .also { selectionToUpdate ->
                currentSelectionType = ConcessionType.MODIFIER
                item.modifiers.forEach { modifier ->
                    ((item.purchasableItem as? ConcessionItem)?.modifierGroups ?: emptyList())
                        .let { modifierGroups ->
                            modifierGroups.forEach { modifierGroup ->
                                for (groupModifier in modifierGroup.modifiers) {
                                    if (groupModifier.modifierId.contentEquals(modifier.modifierId)) {
                                        selectionToUpdate.setQuantity(
                                            modifierGroup.modifierGroupId,
                                            modifier.modifierId,
                                            modifier.quantity,
                                        )
                                        break
                                    }
                                }
                            }
                        }
                }
            }

    private fun createNewConcessionWithParent(item: ForYouConcessionItem) =
        ParentSelection(item.purchasableItem)
            .also { parentConcession ->
                setQuantityForChild(item, parentConcession)
                currentSelectionType = ConcessionType.PARENT
            }

    /**
     * Only the first child with a matching id gets the quantity; with no match, no quantity is
     * set.
     */
    private fun setQuantityForChild(item: ForYouConcessionItem, parentConcession: ParentSelection) {
        for (child in parentConcession.childSelections) {
            if (child.concession.id == item.childId) {
                child.quantity = item.quantity
                break
            }
        }
    }

    /**
     * Compares modifierId-to-quantity maps, so order does not matter. The selection's groups are
     * flattened into one map, and a repeated id keeps only its last quantity on either side.
     */
    private fun hasSameModifiers(selection: ModifierSelection): Boolean {
        val currentSelection = concessionItem.get()!!
        val modifiers = selection.selectionMap.values.flatMap { it.entries }
        val ownSelectedModifiers = currentSelection.modifiers

        return ownSelectedModifiers.map { it.modifierId to it.quantity }.associateTo(mutableMapOf()) { it } ==
            modifiers.associateTo(mutableMapOf()) { it.key to it.value }
    }

    /**
     * On the selection side, only entries flagged extra, onSide or remove count; the row's smart
     * modifiers are compared as they are. With no row item the result is false.
     */
    private fun hasSameSmartModifier(selection: Selection): Boolean {
        val current = concessionItem.get() ?: return false
        return current.smartModifiers.toSet() ==
            selection.smartModifiers.filter { it.extra || it.onSide || it.remove }.toSet()
    }

    /**
     * Returns the first selection with the same purchasable id, the same modifiers (checked only
     * for ModifierSelection) and the same smart modifiers, or null when none matches.
     */
    private fun getCurrentSelection() = orderState.selectedConcessions.selections.find {
        it.concession.id == item.purchasableItem.id &&
            (it !is ModifierSelection || hasSameModifiers(it)) &&
            hasSameSmartModifier(it)
    }
}
