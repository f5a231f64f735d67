/*
 * Converts ticket type records from the mobile API, loyalty products and Connect entities into the
 * ticket list's domain types, and into a flatter TicketTypeModel. Each top-level ticket mapper
 * builds its nested package content, child items and discounts by calling the matching mapper on
 * each element. Savings calculations go through two private overloads, chosen by parameter type. A
 * record missing a key identifier maps to null, and the caller's mapNotNull then drops it. The
 * functions keep no state, so they can be called in any order.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.ChildConcessionItemMobileApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.ChildTicketMobileApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.ItemDiscountMobileApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.LoyaltyPriceCalculationApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.PackageContentMobileApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.PriceCalculationApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.TicketTypeMobileApiEntity
import unnamed.ChildConcessionItemConnectEntity
import unnamed.ChildTicketConnectEntity
import unnamed.ItemDiscountConnectEntity
import unnamed.LoyaltyProduct
import unnamed.PackageContentConnectEntity
import unnamed.TicketTypeModel

/**
 * Builds a TicketType for one session, taking sessionId from the caller rather than from the
 * entity. isDefaultLoyaltyBalanceType is true only when the ticket's balance type id is non-null
 * and equal to loyaltyBalanceTypeCode. So id "P" with code "P" gives true, while a null id gives
 * false even when the code is null too. The same code is passed down to every discount.
 */
fun TicketTypeMobileApiEntity.mapToDomain(sessionId: String, loyaltyBalanceTypeCode: String?): TicketType? {
    return run {
        // Because run is inline, the return null inside the argument list exits mapToDomain
        // itself, so no TicketType is created when ticketTypeCode is missing. A missing
        // maxNumberOfTicketsPerOrder becomes -1. A null subscriptionIds list becomes an empty
        // list, and null entries in it are removed.
        TicketType(
                cinemaId = cinemaId,
                sessionId = sessionId,
                ticketTypeCode = ticketTypeCode ?: return null,
                areaCategoryCode = areaCategoryCode,
                headOfficeGroupingCode = headOfficeGroupingCode,
                description = description,
                descriptionAlt = descriptionAlt,
                longDescription = longDescription,
                longDescriptionAlt = longDescriptionAlt,
                isChildOnlyTicket = isChildOnlyTicket,
                isPackageTicket = isPackageTicket,
                isRedemptionTicket = isRedemptionTicket,
                isComplimentaryTicket = isComplimentaryTicket,
                packageContent = packageContent?.let { it.mapToDomain() },
                priceGroupCode = priceGroupCode,
                priceInCents = priceInCents,
                salesChannels = salesChannels,
                thirdPartyMembershipName = thirdPartyMembershipName,
                isThirdPartyMemberTicket = isThirdPartyMemberTicket,
                displaySequence = displaySequence,
                surchargeAmount = surchargeAmount,
                isAvailableForLoyaltyMembersOnly = isAvailableForLoyaltyMembersOnly,
                isAvailableAsLoyaltyRecognitionOnly = isAvailableAsLoyaltyRecognitionOnly,
                loyaltyRecognitionId = loyaltyRecognitionId,
                loyaltyBalanceTypeId = loyaltyBalanceTypeId,
                isDefaultLoyaltyBalanceType = loyaltyBalanceTypeId != null && loyaltyBalanceTypeId == loyaltyBalanceTypeCode,
                loyaltyQuantityAvailable = loyaltyQuantityAvailable,
                loyaltyPointsCost = loyaltyPointsCost,
                quantityAvailablePerOrder = quantityAvailablePerOrder,
                maxNumberOfTicketsPerOrder = maxNumberOfTicketsPerOrder ?: -1,
                seatNumber = seatNumber,
                seatRowId = seatRowId,
                discountsAvailable = discountsAvailable?.mapNotNull { it.mapToDomain(loyaltyBalanceTypeCode) },
                optionalBarcode = optionalBarcode,
                optionalBarcodePin = optionalBarcodePin,
                bookingFeeOverridePriceCents = bookingFeeOverridePriceCents,
                bookingFeeCents = bookingFee?.finalPriceInCents,
                showToNonMembers = isShowToNonLoyaltyMembers,
                isSubscriptionTicket = isSubscriptionTicket,
                subscriptionIds = subscriptionIds?.filterNotNull().orEmpty(),
                loyaltyPriceCalculation = loyaltyPriceCalculation?.let { mapToDomain(it) }
        )
    }
}

/**
 * Always returns a PackageContent, even when both source lists are null; each list stays null if
 * its source is null. Children that map to null are dropped, so a list can come out shorter than
 * its source.
 */
fun PackageContentMobileApiEntity.mapToDomain(): PackageContent {
    return run {
        PackageContent(
                concessions = concessions?.mapNotNull { it.mapToDomain() },
                tickets = tickets?.mapNotNull { it.mapToDomain() }
        )
    }
}

/**
 * Yields null when id is missing; the other fields are copied as they are, nulls included.
 */
fun ChildConcessionItemMobileApiEntity.mapToDomain(): ChildConcessionItem? {
    return run {
        ChildConcessionItem(
                id = id ?: return null,
                headOfficeItemCode = headOfficeItemCode,
                description = description,
                descriptionAlt = descriptionAlt,
                extendedDescription = extendedDescription,
                extendedDescriptionAlt = extendedDescriptionAlt,
                quantity = quantity
        )
    }
}

/**
 * Yields null when ticketTypeCode is missing, so package content leaves such child tickets out.
 */
fun ChildTicketMobileApiEntity.mapToDomain(): ChildTicket? {
    return run {
        ChildTicket(
                description = description,
                descriptionAlt = descriptionAlt,
                ticketTypeCode = ticketTypeCode ?: return null,
                quantity = quantity
        )
    }
}

/**
 * The default-balance rule here is looser than the ticket rule, because a discount with no balance
 * type id counts as default. With code "X", id null gives true, id "X" gives true and id "Y" gives
 * false. A null code is stored as an empty string rather than rejected, so this mapper never
 * returns null. The decimal points cost is used when present, and the other points cost otherwise.
 */
fun ItemDiscountMobileApiEntity.mapToDomain(loyaltyBalanceTypeCode: String?): ItemDiscount {
    return run {
        ItemDiscount(
                description = description,
                code = code ?: "",
                priceToUseInCents = priceToUseInCents,
                isDefaultBalanceType = loyaltyBalanceTypeId == null || loyaltyBalanceTypeId == loyaltyBalanceTypeCode,
                loyaltyBalanceTypeId = loyaltyBalanceTypeId,
                loyaltyPointsCost = loyaltyPointsCostDec ?: loyaltyPointsCost,
                isLoyaltyOnly = isLoyaltyOnly,
                loyaltyHasUnlimitedRedemptions = loyaltyHasUnlimitedRedemptions,
                maxAvailable = maxAvailable,
                priceCalculation = priceCalculation?.let { mapToDomain(it) }
        )
    }
}

/**
 * This private overload is picked by its PriceCalculationApiEntity parameter and maps a discount's
 * priceCalculation. The raw type is converted to Int with orZero applied and handed to
 * TicketSavingsType.fromInt, while the amounts are copied unchanged.
 */
private fun mapToDomain(entity: PriceCalculationApiEntity): TicketDiscountPriceCalculation {
    return entity.run {
        TicketDiscountPriceCalculation(
                discountType = TicketSavingsType.fromInt(type.toInt().orZero()),
                specialPriceInCents = specialPriceInCents,
                priceOffInCents = priceOffInCents,
                percentageOff = percentageOff,
                amountSavedInCents = amountSavedInCents
        )
    }
}

/**
 * Does the same conversion as the overload above, but for LoyaltyPriceCalculationApiEntity. The
 * savings type goes into type instead of discountType. Both ticket mappers use it for
 * loyaltyPriceCalculation.
 */
private fun mapToDomain(entity: LoyaltyPriceCalculationApiEntity): TicketLoyaltyPriceCalculation {
    return entity.run {
        TicketLoyaltyPriceCalculation(
                type = TicketSavingsType.fromInt(type.toInt().orZero()),
                specialPriceInCents = specialPriceInCents,
                priceOffInCents = priceOffInCents,
                percentageOff = percentageOff,
                amountSavedInCents = amountSavedInCents
        )
    }
}

/**
 * Maps a loyalty product to a TicketType, taking isDefaultLoyaltyBalanceType straight from
 * loyaltyBalanceMatch instead of comparing ids. Unlike the mobile API mapper,
 * maxNumberOfTicketsPerOrder stays null with no -1 fallback, and no bookingFeeOverridePriceCents
 * is passed. salesChannels is copied with toList, and discounts go through the parameterless
 * mapper, which drops those without a code.
 */
fun LoyaltyProduct.mapToDomain(loyaltyBalanceMatch: Boolean): TicketType? {
    return run {
        TicketType(
                cinemaId = cinemaId,
                sessionId = sessionId,
                ticketTypeCode = ticketTypeCode ?: return null,
                areaCategoryCode = areaCategoryCode,
                headOfficeGroupingCode = headOfficeGroupingCode,
                description = description,
                descriptionAlt = descriptionAlt,
                longDescription = longDescription,
                longDescriptionAlt = longDescriptionAlt,
                isChildOnlyTicket = isChildOnlyTicket,
                isPackageTicket = isPackageTicket,
                isRedemptionTicket = isRedemptionTicket,
                isComplimentaryTicket = isComplimentaryTicket,
                packageContent = packageContent?.let { it.mapToDomain() },
                priceGroupCode = priceGroupCode,
                priceInCents = priceInCents,
                salesChannels = salesChannels?.toList(),
                thirdPartyMembershipName = thirdPartyMembershipName,
                isThirdPartyMemberTicket = isThirdPartyMemberTicket,
                displaySequence = displaySequence,
                surchargeAmount = surchargeAmount,
                isAvailableForLoyaltyMembersOnly = isAvailableForLoyaltyMembersOnly,
                isAvailableAsLoyaltyRecognitionOnly = isAvailableAsLoyaltyRecognitionOnly,
                loyaltyRecognitionId = loyaltyRecognitionId,
                loyaltyBalanceTypeId = loyaltyBalanceTypeId,
                isDefaultLoyaltyBalanceType = loyaltyBalanceMatch,
                loyaltyQuantityAvailable = loyaltyQuantityAvailable,
                loyaltyPointsCost = loyaltyPointsCost,
                quantityAvailablePerOrder = quantityAvailablePerOrder,
                maxNumberOfTicketsPerOrder = maxNumberOfTicketsPerOrder,
                seatNumber = seatNumber,
                seatRowId = seatRowId,
                discountsAvailable = discountsAvailable?.mapNotNull { it.mapToDomain() },
                optionalBarcode = optionalBarcode,
                optionalBarcodePin = optionalBarcodePin,
                bookingFeeCents = bookingFee?.finalPriceInCents,
                showToNonMembers = isShowToNonLoyaltyMembers,
                isSubscriptionTicket = isSubscriptionTicket,
                subscriptionIds = subscriptionIds?.filterNotNull().orEmpty(),
                loyaltyPriceCalculation = loyaltyPriceCalculation?.let { mapToDomain(it) }
        )
    }
}

/**
 * Mirrors the mobile API package mapper for Connect entities. It is never null, null lists stay
 * null, and children without an id or ticket type code are removed.
 */
fun PackageContentConnectEntity.mapToDomain(): PackageContent {
    return run {
        PackageContent(
                concessions = concessions?.mapNotNull { it.mapToDomain() },
                tickets = tickets?.mapNotNull { it.mapToDomain() }
        )
    }
}

fun ChildConcessionItemConnectEntity.mapToDomain(): ChildConcessionItem? {
    return run {
        ChildConcessionItem(
                id = id ?: return null,
                headOfficeItemCode = headOfficeItemCode,
                description = description,
                descriptionAlt = descriptionAlt,
                extendedDescription = extendedDescription,
                extendedDescriptionAlt = extendedDescriptionAlt,
                quantity = quantity
        )
    }
}

fun ChildTicketConnectEntity.mapToDomain(): ChildTicket? {
    return run {
        ChildTicket(
                description = description,
                descriptionAlt = descriptionAlt,
                ticketTypeCode = ticketTypeCode ?: return null,
                quantity = quantity
        )
    }
}

/**
 * Returns null for a null or empty code, so list mappers drop the discount; return@run null makes
 * the run block, and so the function, yield null. Unlike the mobile API version, it sets no
 * balance type, default flag, unlimited-redemption flag or price calculation.
 */
fun ItemDiscountConnectEntity.mapToDomain(): ItemDiscount? {
    return run {
        if (code.isNullOrEmpty()) {
            return@run null
        }

        ItemDiscount(
                description = description,
                code = code ?: "",
                priceToUseInCents = priceToUseInCents,
                loyaltyPointsCost = loyaltyPointsCost,
                isLoyaltyOnly = isLoyaltyOnly,
                maxAvailable = maxAvailable
        )
    }
}

/**
 * Builds the flatter TicketTypeModel, treating areaCategoryCode, description,
 * quantityAvailablePerOrder and cinemaId as required through !!. A null in any of them throws
 * NullPointerException. Other gaps get fillers: a missing ticketTypeCode becomes an empty string,
 * and surcharge, loyalty quantity, points cost, override fee and booking fee become zero. A
 * missing display sequence becomes -1.
 */
fun TicketTypeMobileApiEntity.mapToModel(sessionId: String): TicketTypeModel? {
    // A missing required field results in null
    return try {
        run {
            TicketTypeModel(
                    ticketTypeCode = ticketTypeCode ?: "",
                    areaCategoryCode = areaCategoryCode!!,
                    description = description!!,
                    isPackage = isPackageTicket,
                    isRedemption = isRedemptionTicket,
                    isComplimentary = isComplimentaryTicket,
                    priceInCents = priceInCents,
                    thirdPartyMembershipName = thirdPartyMembershipName,
                    isThirdPartyMemberTicket = isThirdPartyMemberTicket.orFalse(),
                    surchargeAmount = surchargeAmount ?: 0L,
                    isAvailableForLoyaltyMembersOnly = isAvailableForLoyaltyMembersOnly,
                    isAvailableAsLoyaltyRecognitionOnly = isAvailableAsLoyaltyRecognitionOnly,
                    loyaltyRecognitionId = loyaltyRecognitionId,
                    loyaltyBalanceTypeId = loyaltyBalanceTypeId,
                    loyaltyQuantityAvailable = loyaltyQuantityAvailable ?: 0L,
                    loyaltyPointsCost = loyaltyPointsCost ?: 0.0,
                    quantityAvailablePerOrder = quantityAvailablePerOrder!!,
                    barcode = optionalBarcode,
                    barcodePin = optionalBarcodePin,
                    bookingFeeOverrideCents = bookingFeeOverridePriceCents ?: 0,
                    sessionId = sessionId,
                    cinemaId = cinemaId!!,
                    displayOrder = displaySequence ?: -1,
                    showToNonMembers = isShowToNonLoyaltyMembers,
                    bookingFeeCents = bookingFee?.finalPriceInCents ?: 0,
                    isSubscriptionTicket = isSubscriptionTicket,
                    subscriptionIds = subscriptionIds?.filterNotNull().orEmpty()
            )
        }
    } catch (e: NullPointerException) {
        // Any other NullPointerException thrown while the model is built also ends here and gives
        // null.
        null
    }
}
