/*
 * Maps a modifier entity to a ConcessionModifier, or to null when required text is missing. A
 * discount is applied only while LoyaltyService reports a logged-in member. When one applies, its
 * price replaces the charged price, while the original price is kept as the retail price. Selling
 * limits and time restrictions are delegated to their own mappers, the same ones the item mapper
 * uses.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionModifierEntity

internal class ConcessionModifierMapperImpl @Inject constructor(
    private val concessionDiscountMapper: ConcessionDiscountMapper,
    private val sellingLimitsMapper: ConcessionSellingLimitsMapper,
    private val timeRestrictionsMapper: ConcessionTimeRestrictionsMapper,
    private val loyaltyService: LoyaltyService
) : ConcessionModifierMapper {

    override fun map(item: ConcessionModifierEntity): ConcessionModifier? {
        // A missing id or description yields null instead of an exception. The group and item
        // mappers call this through mapNotNull, so such modifiers simply vanish.
        val id = item.id ?: return null
        val description = item.description ?: return null
        val quantity = item.quantity.orZero()
        // When no member is logged in, takeIf makes the whole chain null. Otherwise the first
        // discount in list order is used, not the cheapest one as the item mapper picks.
        val discount = item.discountsAvailable
            ?.takeIf { loyaltyService.isMemberLoggedIn }
            ?.map(concessionDiscountMapper::map)
            ?.firstOrNull()
        val primaryPriceInCents = item.priceInCents.orZero()
        // With a retail price of 450 and a discount of 300, priceInCents is 300 and
        // retailPriceInCents stays 450. With no discount, both are 450.
        val priceInCents = discount?.PriceToUseInCents ?: primaryPriceInCents
        val sellingLimits = item.sellingLimits?.let(sellingLimitsMapper::map)
        val timeRestrictions = timeRestrictionsMapper.map(item.sellingTimeRestrictions ?: emptyList())
        return ConcessionModifier(
            modifierId = id,
            modifierDescription = description,
            priceInCents = priceInCents,
            retailPriceInCents = primaryPriceInCents,
            quantity = quantity,
            discountAvailable = discount,
            sellingLimits = sellingLimits,
            sellingTimeRestrictions = timeRestrictions
        )
    }
}
