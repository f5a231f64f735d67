/*
 * Builds a ConcessionItem from an API entity by handing each nested part to its own injected
 * mapper. Modifier groups, smart modifiers, the discount, selling limits and time restrictions
 * each go to a separate mapper. Child, recipe and alternate items are mapped back through this
 * same mapper, so nested concessions recurse as deep as the entity data nests. Missing strings
 * become "", and missing lists become empty lists before mapping. Nullable numbers and flags pass
 * through orZero and orFalse. The discount, selling limits and several recognition fields stay
 * nullable.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionItemEntity

internal class ConcessionItemMapperImpl @Inject constructor(
    private val concessionModifierGroupMapper: ConcessionModifierGroupMapper,
    private val concessionDiscountMapper: ConcessionDiscountMapper,
    private val concessionModifierMapper: ConcessionModifierMapper,
    private val sellingLimitsMapper: ConcessionSellingLimitsMapper,
    private val timeRestrictionsMapper: ConcessionTimeRestrictionsMapper
) : ConcessionItemMapper {

    /**
     * Only the cheapest discount by priceToUseInCents is kept. With discounts of 800 and 650, the
     * 650 one is mapped. If the list is null or empty, discountInfo is null.
     */
    override fun map(item: ConcessionItemEntity): ConcessionItem = ConcessionItem(
        id = item.id ?: "",
        hopk = item.hopk,
        headOfficeItemCode = item.headOfficeItemCode,
        description = item.description ?: "",
        extendedDescription = item.extendedDescription ?: "",
        discountInfo = item.discountsAvailable?.minByOrNull { it.priceToUseInCents }?.let(concessionDiscountMapper::map),
        retailPriceInCents = item.priceInCents.orZero(),
        quantity = item.quantity.orZero(),
        isRestrictToLoyalty = item.restrictToLoyalty.orFalse(),
        loyaltyDiscountCode = item.loyaltyDiscountCode,
        isAvailableForInSeatDelivery = item.isAvailableForInSeatDelivery.orFalse(),
        isAvailableForPickUp = item.isAvailableForPickupAtCounter.orFalse(),
        recognitionExpiryDate = item.recognitionExpiryDate,
        isRecognitionOnly = item.isRecognitionOnly.orFalse(),
        recognitionId = item.recognitionId.orZero(),
        recognitionSequenceNumber = item.recognitionSequenceNumber,
        retailRecognitionMaxQuantity = item.recognitionMaxQuantity,
        retailRecognitionPointsCost = item.recognitionPointsCost.orZero(),
        redeemableType = item.redeemableType,
        modifierGroups = (item.modifierGroups ?: emptyList()).let(concessionModifierGroupMapper::mapList),
        smartModifiers = (item.smartModifiers ?: emptyList()).mapNotNull(concessionModifierMapper::map),
        sellingLimits = item.sellingLimits?.let(sellingLimitsMapper::map),
        sellingTimeRestrictions = timeRestrictionsMapper.map(item.sellingTimeRestrictions ?: emptyList())
    ).apply {
        // These three lists are attached after construction through setters. Each one is mapped
        // with this mapper's own mapList, which makes the mapping recursive.
        setPackageChildItems((item.packageChildItems ?: emptyList()).let { mapList(it) })
        setRecipeItems((item.recipeItems ?: emptyList()).let { mapList(it) })
        setAlternateItems((item.alternateItems ?: emptyList()).let { mapList(it) })
    }
}
