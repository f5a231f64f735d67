/*
 * Copies an order concession's contents onto mutable selection objects, in place. updateItem
 * writes quantity, delivery seats and comment, deal fields and smart modifiers onto one Selection.
 * The parent, package and modifier helpers extend this with quantities and deal fields for child
 * items, package children and modifiers. Modifier quantities are first collapsed into a map by
 * createModifierIdWithQuantity, then matched to their group through getGroupId. Throughout, null
 * inputs mostly leave the existing selection values unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.service.MappingService
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.mobileApi.models.DeliveryInfoV1Entity
import nz.co.garlerex.android.movie.mobileApi.models.ModificationType
import unnamed.OrderConcessionV1Entity.OrderConcessionModifierV1Entity
import unnamed.OrderConcessionV1Entity

/**
 * Maps an order concession onto a selection: quantity, delivery, deal and smart modifier information.
 */
fun updateItem(
    selectedConcession: Selection,
    concession: OrderConcessionV1Entity,
    mappingService: MappingService
) {
    // A non-empty recognitionId is passed as the redeem flag, which lets setQuantity also fill
    // recognitionQuantity.
    setQuantity(selectedConcession, concession.quantity, !concession.recognitionId.isNullOrEmpty())
    updateDeliveryInformation(selectedConcession, concession.deliveryInfo, mappingService)
    updateDealInformation(selectedConcession, concession.finalPriceCents, concession.dealDefinitionId, concession.dealDescription, concession.voucherBarcode)
    updateSmartInformation(selectedConcession, concession)
}

/** [ParentSelection.childSelections] mapping is an extension to [updateItem] function */
fun updateParentItem(parentSelection: ParentSelection, childConcession: OrderConcessionV1Entity) {
    // A child concession without an itemId is skipped entirely.
    childConcession.itemId?.let { childConcessionItemId ->
        setQuantityForChild(parentSelection, childConcessionItemId, childConcession.quantity, !childConcession.recognitionId.isNullOrEmpty())
        updateDealInformation(parentSelection, childConcessionItemId, childConcession.finalPriceCents, childConcession.dealDefinitionId, childConcession.dealDescription)
        // This second call uses the Selection overload on the parent itself, so the child's deal
        // values and voucher barcode are also written onto the parent selection's own fields.
        updateDealInformation(parentSelection, childConcession.finalPriceCents, childConcession.dealDefinitionId, childConcession.dealDescription, childConcession.voucherBarcode)
    }
}

/** [PackageSelection.getQuantity] mapping is an extension to [updateItem] function */
fun updatePackageItem(packageSelection: PackageSelection, concession: OrderConcessionV1Entity) {
    concession.packageChildItems?.forEach {
        // Entries missing either id are skipped. Quantities are added to the current value, so two
        // entries for the same pair with quantities 1 and 2 leave 3.
        val parentConcessionItemId = it.parentSaleItem?.itemId ?: return@forEach
        val childConcessionItemId = it.itemId ?: return@forEach

        val quantity = packageSelection.getQuantity(parentConcessionItemId, childConcessionItemId)
        packageSelection.setQuantity(parentConcessionItemId, childConcessionItemId, quantity + it.quantity)
    }
}

/** [ModifierSelection.getQuantity] mapping is an extension to [updateItem] function */
fun updateModifierItem(modifierSelection: ModifierSelection, modifierIdWithQuantity: Map<String, Int>) {
    // A modifier whose id is in none of the concession's groups is ignored.
    for ((modifierId, quantity) in modifierIdWithQuantity) {
        getGroupId(modifierSelection, modifierId)?.let {
            modifierSelection.setQuantity(it, modifierId, quantity)
        }
    }
}

/** Finds a purchasable concession by the item id of [OrderConcessionV1Entity.parentSaleItem], or by [OrderConcessionV1Entity.itemId] when that is missing */
fun findPurchasableConcession(
    purchasables: Collection<PurchasableConcession>,
    concession: OrderConcessionV1Entity
): PurchasableConcession? {
    // The parent sale item's id takes precedence, so a child line resolves to its parent
    // purchasable. When no id matches, or both ids are null and no purchasable has a null id, the
    // result is null.
    val concessionId = concession.parentSaleItem?.itemId ?: concession.itemId
    return purchasables.find { it.id == concessionId }
}

/**
 * Quantity is always overwritten. recognitionQuantity changes only for a redeemed line whose
 * concession supports recognition; otherwise it keeps its previous value.
 */
fun setQuantity(selectedConcession: Selection, quantity: Int, isRedeem: Boolean) {
    if (isRedeem && selectedConcession.concession.hasRecognition) {
        selectedConcession.recognitionQuantity = quantity
    }
    selectedConcession.quantity = quantity
}

fun setQuantityForChild(parentSelection: ParentSelection, childConcessionId: String, quantity: Int, isRedeem: Boolean) {
    val childSelection = parentSelection.childSelections.find { it.concession.id == childConcessionId }

    // If no child selection has this id, the recognition quantity is skipped, but setQuantity is
    // still called with the id.
    if (isRedeem && (childSelection?.concession?.hasRecognition == true)) {
        parentSelection.setRecognitionQuantity(childConcessionId, quantity)
    }
    parentSelection.setQuantity(childConcessionId, quantity)
}


/**
 * Null arguments leave the existing values untouched rather than clearing them.
 */
fun updateDealInformation(selection: Selection, finalPrice: Int?, dealId: String?, dealDescription: String?, voucherBarcode: String?) {
    finalPrice?.let { selection.dealPriceCents = it }
    dealId?.let { selection.dealDefinitionId = it }
    dealDescription?.let { selection.dealDescription = it }
    voucherBarcode?.let { selection.voucherBarcode = it }
}


fun updateDealInformation(parentSelection: ParentSelection, childConcessionItemId: String, finalPrice: Int?, dealId: String?, dealDescription: String?) {
    finalPrice?.let { parentSelection.setDealPriceCents(childConcessionItemId, it) }
    dealId?.let { parentSelection.setDealDefinitionId(childConcessionItemId, it) }
    dealDescription?.let { parentSelection.setDealDescription(childConcessionItemId, it) }
}

fun updateDeliveryInformation(selection: Selection, deliveryInfo: DeliveryInfoV1Entity?, mappingService: MappingService) {
    // With no delivery info or no seats, deliverySeats becomes an empty set, replacing earlier
    // seats. Converting to a set drops equal mapped seats, while the comment is written only when
    // present.
    val selectedSeats = deliveryInfo?.Seats?.map {
        mappingService.mapSelectedSeat(it)
    } ?: mutableListOf()

    selection.deliverySeats = selectedSeats.toSet()
    deliveryInfo?.Comment?.let { selection.comment = it }
}

fun updateSmartInformation(selectedConcession: Selection, concession: OrderConcessionV1Entity){
    // Extras pass true as the second argument and never false as the removal flag, with a null
    // side value treated as false. Regular smart modifiers instead derive the third and fourth
    // arguments from SIDE and REMOVE.
    val smartExtras = concession.smartModifierExtras?.map {
        SelectedSmartModifier(it.smartModifierItemId, true, it.side.orFalse(), false)
    } ?: listOf()
    val smarts = concession.smartModifiers?.map {
        SelectedSmartModifier(it.smartModifierItemId, false, it.modification == ModificationType.SIDE, it.modification == ModificationType.REMOVE)
    } ?: listOf()
    // The combined list, extras first, replaces any previous smart modifiers.
    selectedConcession.smartModifiers = smartExtras.plus(smarts)
}

/**
 * Determine the group id of the given modifier as [OrderConcessionModifierV1Entity.modifierItemId] only contains a modifier item id.
 */
fun getGroupId(modifierSelection: ModifierSelection, modifierId: String): String? {
    // The cast throws ClassCastException if the concession is not a ConcessionItem. Null groups
    // are skipped, and the first group listing the modifier wins.
    return (modifierSelection.concession as ConcessionItem).modifierGroups.firstOrNull { group ->
        group?.modifiers?.any { it.modifierId == modifierId } == true
    }?.modifierGroupId
}

/** Sums the quantities of [OrderConcessionV1Entity.modifiers] per non-null modifier item id */
fun createModifierIdWithQuantity(concession: OrderConcessionV1Entity): Map<String, Int>? {
    // Entries (A,1), (A,2) and (null,1) give {A=3}. A null modifiers list returns null, not an
    // empty map.
    return concession.modifiers?.groupBy({ it.modifierItemId }, { it })?.mapNotNull { (groupId, modifiers) ->
        (groupId ?: return@mapNotNull null) to modifiers.sumOf { it.quantity }
    }?.toMap()
}
