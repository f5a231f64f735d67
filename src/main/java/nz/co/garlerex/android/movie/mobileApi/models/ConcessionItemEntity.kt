package nz.co.garlerex.android.movie.mobileApi.models

import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionSellingLimitsEntity
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionTimeRestrictionEntity
import org.joda.time.DateTime

/**
 * A food or drink item as the mobile API lists it, with its discounts, modifiers, selling limits
 * and the package, recipe and alternate items it is made of. Every field may be absent.
 */
data class ConcessionItemEntity(
    val id: String? = null,
    val hopk: String? = null,
    val headOfficeItemCode: String? = null,
    val description: String? = null,
    val extendedDescription: String? = null,
    val discountsAvailable: List<ConcessionDiscountEntity>? = null,
    val priceInCents: Int? = null,
    val quantity: Int? = null,
    val restrictToLoyalty: Boolean? = null,
    val loyaltyDiscountCode: String? = null,
    val isAvailableForInSeatDelivery: Boolean? = null,
    val isAvailableForPickupAtCounter: Boolean? = null,
    val recognitionExpiryDate: DateTime? = null,
    val isRecognitionOnly: Boolean? = null,
    val recognitionId: Int? = null,
    val recognitionSequenceNumber: Int? = null,
    val recognitionMaxQuantity: Int? = null,
    val recognitionPointsCost: Double? = null,
    val redeemableType: Int? = null,
    val modifierGroups: List<ConcessionModifierGroupEntity>? = null,
    val smartModifiers: List<ConcessionModifierEntity>? = null,
    val sellingLimits: ConcessionSellingLimitsEntity? = null,
    val sellingTimeRestrictions: List<ConcessionTimeRestrictionEntity>? = null,
    val packageChildItems: List<ConcessionItemEntity>? = null,
    val recipeItems: List<ConcessionItemEntity>? = null,
    val alternateItems: List<ConcessionItemEntity>? = null
)
