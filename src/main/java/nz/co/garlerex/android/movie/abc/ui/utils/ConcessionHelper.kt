/*
 * Builds the display text for concessions and their modifiers: price labels, quantity limits and
 * promotion captions. formatPriceLabel, getMaxItemsString and getPromotionText first try a variant
 * driven by a SimpleConcessionDeal. When that variant returns null, they fall back to one that
 * reads the concession's own discountInfo or recognition fields. Deal prices come from
 * getDealPriceInCent, applied to the deal component found for the concession. Labels that put a
 * price inside template text are returned as SpannableString, with the text around the price made
 * smaller by applySmallerSize.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

import android.text.SpannableString
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.roundToInt
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.deals.data.ConcessionDealComponent
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealGroupTicketComponentDiscountType
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero

fun PurchasableConcession.formatPriceLabel(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
    deal: SimpleConcessionDeal?,
): CharSequence? {
    // The fallback runs when there is no deal or no component for this concession, or the discount
    // type is unsupported, or the deal variant hides the price.
    return formatPriceLabelWithDeal(stringResources, currencyDisplayFormatting, cinemaId, deal)
        ?: formatPriceLabel(stringResources, currencyDisplayFormatting, cinemaId)
}

fun PurchasableConcession.formatPriceLabelWithDeal(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
    deal: SimpleConcessionDeal?,
): CharSequence? {

    // A child alternate is matched against the deal component registered for its parent's id, so a
    // deal on the parent also prices the child.
    val concessionId = parentItem?.id ?: id

    // Each return@let below leaves only this lambda and reaches the final return null, which
    // triggers the caller's fallback.
    deal?.getDealComponent(concessionId)?.let { component ->

        val price = if (hasAlternateItems) (this as ConcessionItem).lowestAlternatePrice
        else retailPriceInCents

        // Parents with alternates are priced from their cheapest alternate; other items use
        // retailPriceInCents. The discount type decides whether a deal price exists: unsupported
        // types give null here.
        val discountPriceInCents = price.getDealPriceInCent(component) ?: return@let
        val discountPrice = currencyDisplayFormatting.formatCurrency(cinemaId, discountPriceInCents.toLong())


        // If the deal leaves the price unchanged, for example a 0% reduction, the plain formatted
        // deal price is returned further down instead of a template.
        val parentHasDiscount = discountPriceInCents != price
        // The price-tag template is used when the children differ in price. A fixed-price deal
        // gives every child the same price, so the discount template applies in that case.
        val isJustPriceTag = hasAlternateItems && !(this as ConcessionItem).isChildrenHaveSamePrice &&
            component.discountType != DealGroupTicketComponentDiscountType.FIXED_PRICE
        val shouldShowPriceTag = hasAlternateItems || showPrice

        if (!shouldShowPriceTag) return null

        if (parentHasDiscount) {
            val discountTextFullPriceLabel =
                stringResources.getString(
                    if (isJustPriceTag)
                        R.string.concession_grid_parent_concession_price_tag
                    else
                        R.string.concession_grid_parent_concession_discount_price_tag,
                    discountPrice,
                )

            // The match splits the label into the text before the price, the price, and the text
            // after it. Pattern.quote makes symbols and dots in the formatted price match
            // literally. The greedy first group matches the last occurrence of the price. With no
            // match, null ranges are passed on.
            val discountGroups = Regex("(.*)(" + Pattern.quote(discountPrice) + ")(.*)")
                .find(discountTextFullPriceLabel)

            // Shrinking groups 1 and 3 leaves the price itself at full size.
            return SpannableString(discountTextFullPriceLabel).apply {
                applySmallerSize(discountGroups?.groups?.get(1)?.range)
                applySmallerSize(discountGroups?.groups?.get(3)?.range)
            }
        }

        return discountPrice
    }

    return null
}

/**
 * The receiver is a base price in cents. With 1500 cents: a 20 percentage reduction gives 1500 -
 * 20*0.01*1500 = 1200; a fixed price of 8.5 gives 850; a price reduction of 2.5 gives 1250. Any
 * other type gives null.
 */
fun Int.getDealPriceInCent(dealComponent: ConcessionDealComponent): Int? {
    val price = when (dealComponent.discountType) {
        DealGroupTicketComponentDiscountType.PERCENTAGE_REDUCTION -> (this - dealComponent.discountValue * 1e-2F * this).roundToInt()
        DealGroupTicketComponentDiscountType.FIXED_PRICE -> (dealComponent.discountValue * 100).roundToInt()
        DealGroupTicketComponentDiscountType.PRICE_REDUCTION -> (this - dealComponent.discountValue * 100).roundToInt()
        else -> null
    }

    // Reductions larger than the price are clamped: a reduction of 20 on 1500 cents gives -500,
    // returned as 0.
    return price?.let { Math.max(it, 0) }
}

fun PurchasableConcession.getMaxItemsString(
    stringResources: StringResources,
    deal: SimpleConcessionDeal?,
    concessionItemsCount: Int,
): CharSequence? = getMaxItemsStringWithDeal(stringResources, deal, concessionItemsCount)
    ?: getMaxItemsString(stringResources)

private fun PurchasableConcession.getMaxItemsStringWithDeal(
    resources: StringResources,
    deal: SimpleConcessionDeal?,
    concessionItemsCount: Int,
): CharSequence? {
    // Unlike the price and promotion lookups, this one uses the concession's own id, not its
    // parent's.
    deal?.getDealComponent(id)?.let { component ->

        val discountPriceInCents =
            priceInCentsIncludingDiscounts.getDealPriceInCent(component) ?: return@let
        // The limit shown is the deal's maximum plus concessionItemsCount; for example getMaxQty 2
        // and a count of 1 give 3.
        val maxItems = deal.getMaxQty() + concessionItemsCount

        // A deal price of 0 cents picks the free-items wording; any other price uses the plural
        // quantity string.
        return when (discountPriceInCents) {
            0 -> resources.getString(R.string.concession_details_max_free, maxItems)
            else -> resources.getPluralString(R.plurals.deal_max_quantity, maxItems, maxItems)
        }
    }
    return null
}

/**
 * Returns null when discountInfo is null. It also returns null unless the discount has type 0, has
 * a positive MaxQuantity and the item has no alternates.
 */
fun PurchasableConcession.getMaxItemsString(stringResources: StringResources): CharSequence? {
    return discountInfo?.let { discount ->

        val isValidDiscountType = discount.DiscountType == 0
        val isMaxItemsLimited = discount.MaxQuantity > 0
        val noAlternateItemAvailable = !hasAlternateItems

        if (isValidDiscountType && isMaxItemsLimited && noAlternateItemAvailable) {
            // A positive points cost selects the points plural; otherwise the free-items wording
            // with MaxQuantity is used.
            if (discount.PointsCost > 0.0) {
                discount.MaxQuantity.let {
                    stringResources.getPluralString(
                        R.plurals.concession_details_max_with_points,
                        it,
                        it
                    )
                }
            } else {
                stringResources.getString(
                    R.string.concession_details_max_free,
                    discount.MaxQuantity
                )
            }
        } else {
            null
        }
    }
}

fun PurchasableConcession.getPromotionText(
    numberFormatHelper: NumberFormatHelper,
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
    deal: SimpleConcessionDeal?,
): String? {
    return getPromotionTextWithDeal(stringResources, currencyDisplayFormatting, cinemaId, deal)
        ?: getPromotionText(numberFormatHelper, stringResources, currencyDisplayFormatting, cinemaId)
}

/**
 * Unlike formatPriceLabelWithDeal, a non-parent is priced here from priceInCentsIncludingDiscounts
 * rather than retailPriceInCents.
 */
fun PurchasableConcession.getPromotionTextWithDeal(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
    deal: SimpleConcessionDeal?,
): String? {

    val concessionId = parentItem?.id ?: id

    deal?.getDealComponent(concessionId)?.let { component ->

        val price = if (hasAlternateItems) (this as ConcessionItem).lowestAlternatePrice
        else priceInCentsIncludingDiscounts

        val discountPriceInCents = price.getDealPriceInCent(component) ?: return@let

        val parentHasDiscount = discountPriceInCents != price
        val isJustPriceTag = hasAlternateItems && !(this as ConcessionItem).isChildrenHaveSamePrice &&
            component.discountType != DealGroupTicketComponentDiscountType.FIXED_PRICE
        val shouldShowPriceTag = hasAlternateItems || showPrice

        // Text is produced only when the price is shown and the deal changes it; every other case
        // reaches the final return null and so triggers the caller's fallback.
        if (shouldShowPriceTag && parentHasDiscount) {
            return when {
                isJustPriceTag -> stringResources.getString(
                    R.string.concession_grid_parent_concession_price_tag,
                    currencyDisplayFormatting.formatCurrency(
                        cinemaId,
                        max(discountPriceInCents.toLong(), 0L)
                    )
                )
                // The value is rounded first, so 99.5 counts as 100 and is treated as free. A
                // nominalRedeemableQuantity of 0 gives the plain free text; otherwise the quantity
                // is included.
                component.discountType == DealGroupTicketComponentDiscountType.PERCENTAGE_REDUCTION &&
                        component.discountValue.roundToInt() >= 100 -> {
                    if (deal.nominalRedeemableQuantity == 0) {
                        stringResources.getString(R.string.loyalty_recognition_free)
                    } else {
                        stringResources.getString(
                            R.string.loyalty_free_quantity_format,
                            deal.nominalRedeemableQuantity
                        )
                    }
                }
                // The rounded percentage is shown, so 25.4 becomes "25%".
                component.discountType == DealGroupTicketComponentDiscountType.PERCENTAGE_REDUCTION -> {
                    stringResources.getString(
                        R.string.loyalty_promotion_format,
                        component.discountValue.roundToInt().toString() + "%"
                    )
                }
                // For fixed-price and price-reduction deals the saving is shown: a base of 1500
                // and a deal price of 850 show 650. A fixed price above the base would give a
                // negative value, which is clamped to 0.
                component.discountType == DealGroupTicketComponentDiscountType.FIXED_PRICE -> {
                    stringResources.getString(
                        R.string.loyalty_promotion_format,
                        currencyDisplayFormatting.formatCurrency(
                            cinemaId, max(
                                (price - discountPriceInCents).toLong(), 0L
                            )
                        )
                    )
                }
                component.discountType == DealGroupTicketComponentDiscountType.PRICE_REDUCTION -> {
                    stringResources.getString(
                        R.string.loyalty_promotion_format,
                        currencyDisplayFormatting.formatCurrency(
                            cinemaId, max(
                                (price - discountPriceInCents).toLong(), 0L
                            )
                        )
                    )
                }
                else -> null
            }
        }
    }

    return null
}

/**
 * A discount takes priority over recognition. When neither applies, the result is an empty string
 * rather than null.
 */
fun PurchasableConcession.getPromotionText(
    numberFormatHelper: NumberFormatHelper,
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
) = if (hasDiscount) {
    getBestDiscountText(stringResources, currencyDisplayFormatting, cinemaId)
} else if (hasRecognition) {
    getRecognitionText(numberFormatHelper, stringResources)
} else {
    ""
}

fun PurchasableConcession.formatPriceLabel(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
): CharSequence? {

    // The safe cast treats anything that is not a ConcessionItem as having no alternates.
    val isParentWithChildren = (this as? ConcessionItem)?.hasAlternateItems.orFalse()

    // A missing priceInCentsIncludingDiscounts is formatted as 0.
    val fullPrice = currencyDisplayFormatting.formatCurrency(
        cinemaId,
        (if (isParentWithChildren) (this as ConcessionItem).lowestAlternatePrice
        else priceInCentsIncludingDiscounts.orZero()).toLong()
    )

    /** If a parent with children, some children might have different price
     * to their parent so it's impossible to know which price to display **/
    val isJustPriceTag = isParentWithChildren && !(this as ConcessionItem).isChildrenHaveSamePrice
    val shouldShowPriceTag = isParentWithChildren || showPrice

    if (!shouldShowPriceTag) return null

    // A plain price string is returned when there is no discount and the children all share one
    // price.
    if (!hasDiscount && !isJustPriceTag) {
        return fullPrice
    }

    // The discount template is used only for a discounted item without children; parents always
    // get the price-tag template, even when discounted.
    val textPriceLabel = stringResources.getString(
        if (hasDiscount && !isParentWithChildren)
            R.string.concession_grid_parent_concession_discount_price_tag
        else
            R.string.concession_grid_parent_concession_price_tag, fullPrice
    )

    // Splits the label the same way as in formatPriceLabelWithDeal, so only the price stays at
    // full size.
    val priceGroups = Regex("(.*)(" + Pattern.quote(fullPrice) + ")(.*)").find(textPriceLabel)

    return SpannableString(textPriceLabel).apply {
        applySmallerSize(priceGroups?.groups?.get(1)?.range)
        applySmallerSize(priceGroups?.groups?.get(3)?.range)
    }
}

fun PurchasableConcession.getRecognitionText(
    numberFormatHelper: NumberFormatHelper,
    stringResources: StringResources,
) = when {
    // The fold keeps the lowest points cost among alternates that have recognition. It is seeded
    // with the first alternate's cost, or null if that alternate has none. Costs 300 (no
    // recognition), 200 and 150 give null, then 200, then 150. If no alternate has recognition,
    // the result is null.
    hasAlternateItems -> {
        // Lowest points cost among the alternate items that have recognition
        alternateItems.fold(
            alternateItems[0].recognitionPointsCost.takeIf { alternateItems[0].hasRecognition }
        ) { lowestRecognition: Double?, item ->
            if (item.hasRecognition &&
                (lowestRecognition == null || lowestRecognition > item.recognitionPointsCost)
            ) {
                item.recognitionPointsCost
            } else {
                lowestRecognition
            }
        }
            ?.let { price ->
                stringResources.getString(R.string.loyalty_points_format, numberFormatHelper.formatPointsValue(price))
            }
            ?.let { productPrice ->
                val itemFormat = stringResources
                    .getString(R.string.concession_grid_parent_concession_price_tag)
                // String.format fills the price-tag template with the formatted points text, using
                // the default locale.
                String.format(itemFormat, productPrice)
            }
    }
    // A positive cost shows points; otherwise the free-quantity text shows recognitionMaxQuantity,
    // or 0 when it is null.
    hasRecognition -> stringResources.let {
        if (recognitionPointsCost > 0) {
            it.getString(
                R.string.loyalty_points_format,
                numberFormatHelper.formatPointsValue(recognitionPointsCost)
            )
        } else {
            it.getString(R.string.loyalty_free_quantity_format, recognitionMaxQuantity.orZero())
        }
    }
    else -> null
}

/**
 * For a parent, the discounted alternate with the largest saving is picked, where saving is
 * retailPriceInCents minus PriceToUseInCents. A saving of 500-400=100 loses to 600-450=150. On a
 * tie, the earlier alternate is kept. If no alternate is discounted, the fold yields null and no
 * text is built.
 */
fun PurchasableConcession.getBestDiscountText(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
) = when {
    hasAlternateItems -> alternateItems.filter { concession -> concession.hasDiscount }
        .let { alternateConcessionItems ->
            alternateConcessionItems.fold(null) { maximumDiscountItem: PurchasableConcession?, it ->

                maximumDiscountItem ?: return@fold it

                val maximumDiscountPrice = maximumDiscountItem
                    .retailPriceInCents.orZero() - maximumDiscountItem
                    .discountInfo?.PriceToUseInCents.orZero()

                val currentDiscountPrice = it.retailPriceInCents
                    .orZero() - it.discountInfo?.PriceToUseInCents.orZero()

                if (maximumDiscountPrice < currentDiscountPrice) {
                    it
                } else {
                    maximumDiscountItem
                }
            }
        }
    else -> this
}?.let { concession ->
    concession.getDiscountText(stringResources, currencyDisplayFormatting, cinemaId)
}

/**
 * Returns null when discountInfo is null or DiscountType is not 1, 2 or 3.
 */
fun PurchasableConcession.getDiscountText(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
): String? {
    return discountInfo?.let { discount ->
        when (discount.DiscountType) {
            // Discount value is a percentage
            2 -> {
                // mathRound rounds halves up, so 12.5 shows as "13%".
                stringResources.getString(
                    R.string.loyalty_promotion_format,
                    discount.DiscountValue.mathRound().toString() + "%"
                )
            }
            // Discount value is an amount of money
            3 -> {
                // DiscountValue is passed to formatCurrency as a whole number; any fraction is
                // dropped by toLong.
                stringResources.getString(
                    R.string.loyalty_promotion_format,
                    currencyDisplayFormatting.formatCurrency(
                        cinemaId, discount.DiscountValue.toLong()
                    )
                )
            }
            // Discount is the difference between retail and discounted price
            1 -> {
                // For a retail price of 1500 and a discounted price of 1200, this shows 300.
                stringResources.getString(
                    R.string.loyalty_promotion_format,
                    currencyDisplayFormatting.formatCurrency(
                        cinemaId,
                        (retailPriceInCents.orZero()
                                - priceInCentsIncludingDiscounts.orZero()).toLong()
                    )
                )
            }
            else -> {
                null
            }
        }
    }
}

fun ConcessionModifier.formatPriceLabel(
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
    stringResources: StringResources,
): CharSequence? {

    // A modifier with a zero retail price gets no label at all.
    if (retailPriceInCents == 0) {
        return null
    }

    // An undiscounted modifier shows its price; otherwise the discount text is used, which may be
    // null.
    return if (retailPriceInCents == priceInCents) {
        currencyDisplayFormatting.formatCurrency(cinemaId, priceInCents.toLong())
    } else {
        getDiscountText(stringResources, currencyDisplayFormatting, cinemaId)
    }
}

/**
 * A discounted price of 0 shows the free text and a positive one uses the discount template. A
 * negative price, or no discountAvailable, gives null.
 */
fun ConcessionModifier.getDiscountText(
    stringResources: StringResources,
    currencyDisplayFormatting: CurrencyDisplayFormatter,
    cinemaId: String,
): String? = discountAvailable?.let { discount ->

    val discountPriceInCents = discount.PriceToUseInCents

    when {
        discountPriceInCents == 0 -> stringResources.getString(R.string.loyalty_recognition_free)
        discountPriceInCents > 0 -> stringResources.getString(
            R.string.concession_grid_parent_concession_discount_price_tag,
            currencyDisplayFormatting.formatCurrency(cinemaId, discountPriceInCents.toLong())
        )
        else -> null
    }
}

/**
 * Math.round(Double) rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. The
 * Long result is narrowed to Int.
 */
private fun Double.mathRound(): Int = Math.round(this).toInt()
