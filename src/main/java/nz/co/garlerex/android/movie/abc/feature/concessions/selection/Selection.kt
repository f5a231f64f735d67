/*
 * Models one concession line of an order: its quantity, smart modifiers, delivery seats, comment
 * and an optional deal, with prices and costs derived from the concession and its extra-flagged
 * modifiers. Costs cover only the units not taken by recognitionQuantity, and pointsCost covers
 * those units. getAddToOrderModels splits the line into at most a paid entity and a redeemed
 * entity, each filled by populateConcessionModel. saveState and restoreState keep seats and
 * comment in a Bundle, and tryMergeFrom decides whether two selections can be combined into one
 * line.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.os.Bundle
import java.util.UUID
import nz.co.garlerex.android.framework.model.SelectedSeat
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.ui.utils.getDealPriceInCent
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.ModificationType
import nz.co.garlerex.android.movie.mobileApi.models.DeliveryInfoV1Entity
import unnamed.OrderConcessionV1Entity

/**
 * Comparable, clone, requiredItemsToAddOneMore and selectedItemsWithSellingLimits have no body
 * here, so every implementation must supply them.
 */
sealed interface Selection : Comparable<Selection> {
    val id: UUID

    val concession: PurchasableConcession
    var quantity: Int
    var smartModifiers: List<SelectedSmartModifier>
    var deliverySeats: Set<SelectedSeat>?
    var comment: String

    var voucherBarcode: String?

    val deliveryInfo: DeliveryInfoV1Entity
        get() = DeliveryInfoV1Entity().apply {
            Comment = comment
            Seats = deliverySeats.orEmpty().map {
                DeliveryInfoV1Entity.Seat(it.RowLabel, it.SeatLabelExcludingRow, it.AreaNumber, it.ColumnIndex, it.RowIndex)
            }
        }

    /**
     * Details of the deal applied to this selection
     */
    var dealDescription: String?
    var dealPriceCents: Int?
    var dealDefinitionId: String?

    var recognitionQuantity: Int

    /**
     * Applies the deal to this selection. Returns true if it was applied, otherwise false.
     */
    fun applyDeal(deal: SimpleConcessionDeal?): Boolean {
        // Fails without changing anything when there is no deal, the deal has no component for
        // this concession, or getDealPriceInCent yields null; the deal price is derived from the
        // already discounted concession price.
        if (deal == null) return false
        val model = deal.getDealComponent(concession.id) ?: return false
        concession.priceInCentsIncludingDiscounts.getDealPriceInCent(model)
            ?.let { cents ->
                dealPriceCents = cents
                dealDescription = deal.dealName
                // dealDefinitionId is what hasDeal tests, so setting it switches the base price to
                // dealPriceCents.
                dealDefinitionId = deal.dealDefinitionId
                return true
            }
        return false
    }

    val hasDeal: Boolean
        get() = dealDefinitionId != null

    val priceInCentsForBaseItem: Int
        get() = (
            when {
                // With a deal whose price is null, orZero makes the base price 0; without a deal,
                // for example, a discounted price of 450 is used as is.
                hasDeal -> dealPriceCents
                else -> concession.priceInCentsIncludingDiscounts
            }
            ).orZero()

    val requiredItemsToAddOneMore: Map<String, Int>

    /**
     * Only modifiers flagged extra and found among the concession's modifiers add a price; side,
     * remove and unknown ids add 0.
     */
    val priceInCentsForSmartModifiers: Int
        get() = smartModifiers
            .sumOf { modifier ->
                getSmartModifierById(modifier.itemId)
                    ?.takeIf { modifier.extra }
                    ?.priceInCents
                    ?: 0
            }

    private fun getSmartModifierById(itemId: String): ConcessionModifier? =
        concession.smartModifiers.firstOrNull { it.modifierId == itemId }

    val priceInCents: Int
        get() = priceInCentsForBaseItem +
            priceInCentsForSmartModifiers

    /**
     * Per-unit price times the units not covered by recognition; for example, base 450 plus extras
     * 100, quantity 3 and recognitionQuantity 1 gives 550 * 2 = 1100.
     */
    val costInCents: Int
        get() = (priceInCentsForBaseItem + priceInCentsForSmartModifiers) * (quantity - recognitionQuantity)

    /**
     * The retail price ignores any applied deal and uses only the concession's retail price.
     */
    private val retailPriceInCentsForBaseItem: Int
        get() = concession.retailPriceInCents.orZero()

    private val retailPriceInCentsForSmartModifiers: Int
        get() = smartModifiers
            .sumOf { modifier ->
                getSmartModifierById(modifier.itemId)
                    ?.takeIf { modifier.extra }
                    ?.retailPriceInCents
                    ?: 0
            }

    val retailPriceInCents: Int
        get() = retailPriceInCentsForBaseItem +
            retailPriceInCentsForSmartModifiers

    val retailCostInCents: Int
        get() = (retailPriceInCentsForBaseItem + retailPriceInCentsForSmartModifiers) * (quantity - recognitionQuantity)

    /**
     * Only recognised units cost points; for example, 25.0 points with recognitionQuantity 2 gives
     * 50.0.
     */
    val pointsCost: Double
        get() = concession.recognitionPointsCost * recognitionQuantity

    fun getAddToOrderModels(deliveryOption: Int): List<OrderConcessionV1Entity> {
        val list = mutableListOf<OrderConcessionV1Entity>()
        // Recognitions are used when the concession is a recognition that can't be discounted,
        // or when it can be discounted and its discount is of type 0
        val recognitionQuantity = when {
            concession.hasRecognition &&
                !concession.canApplyDiscount ->
                this.recognitionQuantity
            concession.canApplyDiscount &&
                concession.discountInfo?.DiscountType == 0 ->
                this.recognitionQuantity
            else -> 0
        }
        // The purchase quantity is given by the difference between the
        // quantity on the concession and the quantity used purchasing recognition items
        val purchaseQuantity = quantity - recognitionQuantity
        // A line fully covered by recognition produces no paid entity.
        if (purchaseQuantity > 0) {
            val model = OrderConcessionV1Entity()
            model.itemId = this.concession.id
            model.quantity = purchaseQuantity
            // The promo code goes on the paid entity only when the discount type is not 0 and no
            // deal is applied; a null discountInfo also passes this test and sets a null code.
            if (concession.canApplyDiscount &&
                concession.discountInfo?.DiscountType != 0 &&
                !hasDeal
            ) {
                model.promoCode = concession.discountInfo?.Code
            }

            populateConcessionModel(
                deliveryOption = deliveryOption,
                model = model,
            )

            list.add(model)
        }

        // Reaching here means one of the two recognition cases held, so the else branch below is
        // the discount-type-0 case and attaches the promo code.
        if (recognitionQuantity > 0) {
            val model = OrderConcessionV1Entity()
            model.itemId = this.concession.id
            model.quantity = recognitionQuantity
            when {
                this.concession.hasRecognition &&
                    !this.concession.canApplyDiscount -> {
                    model.recognitionId = concession.recognitionId.toString()
                    model.recognitionSequenceNumber = concession.recognitionSequenceNumber.orZero()
                }
                else -> model.promoCode = concession.discountInfo?.Code
            }

            populateConcessionModel(
                deliveryOption = deliveryOption,
                model = model,
            )

            list.add(model)
        }

        return list
    }

    fun selectedItemsWithSellingLimits(quantityLimit: Int): Map<String, Int>

    /**
     * Seats are written only when non-empty and are copied into a HashSet so they can be put as a
     * Serializable.
     */
    fun saveState(bundle: Bundle) {
        if (!deliverySeats.isNullOrEmpty()) {
            bundle.putSerializable(BUNDLE_ARG_SEATS, HashSet(deliverySeats!!))
        }
        bundle.putString(BUNDLE_ARG_COMMENT, comment)
    }

    fun restoreState(bundle: Bundle) {
        // Seats are replaced only when the key is present; otherwise the current value stays,
        // while a missing comment becomes an empty string.
        bundle.takeIf { it.containsKey(BUNDLE_ARG_SEATS) }
            ?.let { stringHashSetSerializable ->
                deliverySeats = stringHashSetSerializable.getSerializable(BUNDLE_ARG_SEATS) as HashSet<SelectedSeat>
            }

        comment = bundle.getString(BUNDLE_ARG_COMMENT) ?: ""
    }

    val itemId: String
        get() = concession.id

    val quantityTotalForSellingLimit: Int
        get() = quantity

    /**
     * This relies on deliveryOption already being set on the entity, which populateConcessionModel
     * does first.
     */
    fun populateDeliveryInfoData(concession: OrderConcessionV1Entity) {
        if (deliverySeats.isNullOrEmpty()) return

        // Delivery info is only attached for delivery option 1
        val isHome = concession.deliveryOption == 1
        if (isHome) concession.deliveryInfo = deliveryInfo
    }

    /**
     * For example, mode 3 with option 1 gives 1, while mode 2 gives 2 whatever option is passed.
     */
    fun populateDeliveryOption(item: OrderConcessionV1Entity, deliveryOption: Int) {
        // A delivery mode of 3 leaves the choice to the given delivery option
        item.deliveryOption =
            if (concession.availableDeliveryMode == 3) deliveryOption else concession.availableDeliveryMode
    }

    /**
     * Both entities from getAddToOrderModels pass through here, so they carry the same item code,
     * delivery option, modifiers and delivery info.
     */
    private fun populateConcessionModel(deliveryOption: Int, model: OrderConcessionV1Entity) {
        model.headOfficeItemCode = concession.headOfficeItemCode
        populateDeliveryOption(item = model, deliveryOption = deliveryOption)
        smartModifiers.forEach {
            // Destructuring follows the component order: item id, extra, side, remove.
            val (itemId, isExtra, isSide, isRemove) = it
            // Extra wins over the other flags, so an extra side modifier is sent as an extra with
            // its side flag; a modifier with no flags is dropped.
            when {
                isExtra -> {
                    val smartExtra = OrderConcessionV1Entity.OrderSmartModifierExtraV1Entity(itemId, isSide)
                    // The existing list is copied, extended and reassigned instead of being
                    // mutated in place.
                    val smartExtraList = (model.smartModifierExtras ?: listOf()).toMutableList()
                    smartExtraList.add(smartExtra)
                    model.smartModifierExtras = smartExtraList
                }
                isSide || isRemove -> {
                    val smartModifier =
                        OrderConcessionV1Entity.OrderSmartModifierEntityV1Entity(
                            itemId,
                            if (isSide) ModificationType.SIDE else ModificationType.REMOVE,
                        )
                    val smartModifierList = (model.smartModifiers ?: listOf()).toMutableList()
                    smartModifierList.add(smartModifier)
                    model.smartModifiers = smartModifierList
                }
                else -> {
                    // Do Nothing
                }
            }
        }

        populateDeliveryInfoData(model)
    }

    fun clone(): Selection

    /**
     * Checks whether the provided [Selection] matches this one closely enough to be merged into it.
     */
    fun tryMergeFrom(source: Selection): Boolean {
        // Merging an instance with itself or with an equal id is treated as a programming error,
        // not as a failed match.
        if (this == source || id == source.id) {
            throw IllegalStateException("Cannot merge with itself")
        } else if (concession.id != source.concession.id) {
            // You can merge selections together only when their IDs match
            return false
        } else if (deliverySeats.isNullOrEmpty() && !source.deliverySeats.isNullOrEmpty()) {
            // Source has delivery seats but destination doesn't
            return false
        } else if (!deliverySeats.isNullOrEmpty() && source.deliverySeats.isNullOrEmpty()) {
            // Destination has delivery seats but source doesn't
            return false
        } else if (deliverySeats != null &&
            source.deliverySeats != null &&
            deliverySeats != source.deliverySeats
        ) {
            // Destination and source have delivery seats, but they are different
            return false
        } else if (comment != source.comment) {
            // Comments must match exactly, including case and whitespace.
            return false
        } else if (dealDefinitionId != source.dealDefinitionId) {
            // dealDefinitionId is different
            return false
        } else if (dealDefinitionId != null && source.dealDefinitionId != null) {
            // With equal deal IDs on both sides, the deal price and the smart modifiers decide the
            // merge.
            return dealPriceCents == source.dealPriceCents &&
                smartModifiers.containsAll(source.smartModifiers) &&
                source.smartModifiers.containsAll(smartModifiers)
        } else if (smartModifiers.containsAll(source.smartModifiers) &&
            source.smartModifiers.containsAll(smartModifiers)
        ) {
            // Destination and source has same smart modifiers to select, and their selections match
        } else {
            // Without a deal, differing modifier selections keep the lines separate.
            return false
        }

        return true
    }

    /**
     * Keys under which saveState and restoreState store seats and comment.
     */
    companion object {
        private const val BUNDLE_ARG_SEATS = "seats"
        private const val BUNDLE_ARG_COMMENT = "comment"
    }
}
