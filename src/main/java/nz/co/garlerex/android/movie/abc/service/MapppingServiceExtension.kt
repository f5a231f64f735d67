/*
 * Turns a booking concession from the mobile API into one list of BookingSmartModifier objects.
 * Plain smart modifiers come first and extras follow. Entries missing a required field are
 * skipped. Plain modifiers always get 0 and false in the third and fourth positions, while extras
 * get their price in cents and true.
 */
package nz.co.garlerex.android.movie.abc.service

import nz.co.garlerex.android.movie.abc.models.BookingSmartModifier
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.BookingConcessionEntity
import nz.co.garlerex.android.movie.mobileApi.models.BookingSmartModifierEntity
import nz.co.garlerex.android.movie.mobileApi.models.BookingSmartModifierExtraEntity
import nz.co.garlerex.android.movie.mobileApi.models.ModificationType

/**
 * Returns null, so mapNotNull drops the entry, when the item id or modification type is missing;
 * SIDE sets ingredient, REMOVE sets removed, and any other type leaves both false.
 */
private fun mapBookingSmartModifierEntity(entity: BookingSmartModifierEntity): BookingSmartModifier? {
    val itemCode = entity.itemId ?: return null
    val description = entity.description.orEmpty()
    val modification = entity.modification ?: return null

    val ingredient = (modification == ModificationType.SIDE)
    val removed = (modification == ModificationType.REMOVE)

    return BookingSmartModifier(itemCode, description, 0, false, ingredient, removed)
}

/**
 * Only a missing item id drops an extra; a missing price becomes 0, a missing side flag becomes
 * false, and removed is always false.
 */
private fun mapBookingSmartModifierExtraEntity(entity: BookingSmartModifierExtraEntity): BookingSmartModifier? {
    val itemCode = entity.itemId ?: return null
    val description = entity.description.orEmpty()
    val priceInCents = entity.priceInCents.orZero()
    val ingredient = entity.side.orFalse()

    return BookingSmartModifier(itemCode, description, priceInCents, true, ingredient, false)
}

/**
 * A null list adds nothing, so the result is empty when both lists are null; the receiver is not
 * used in the body.
 */
fun MappingService.mapBookingSmartModifiers(concession: BookingConcessionEntity): List<BookingSmartModifier> {
    val smartModifier = mutableListOf<BookingSmartModifier>()
    val individualModifiers = concession.smartModifiers
            ?.mapNotNull { mapBookingSmartModifierEntity(it) }
            .orEmpty()
    smartModifier.addAll(individualModifiers)

    val extraModifiers = concession.smartModifierExtras
            ?.mapNotNull { mapBookingSmartModifierExtraEntity(it) }
            .orEmpty()
    smartModifier.addAll(extraModifiers)
    return smartModifier
}
