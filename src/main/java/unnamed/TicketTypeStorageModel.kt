/*
 * Holds one stored ticket type for a session and cinema, with price, fees, loyalty, barcode and
 * subscription data, and gives it value semantics by hand. equals and hashCode walk every
 * constructor property in the same order, so two instances match only when all fields match.
 * toString prints all of them in that order.
 */
package unnamed

/**
 * displayOrder is the only mutable property, and since it feeds equals and hashCode, keep it
 * unchanged while an instance is a key in a hash-based set or map.
 */
class TicketTypeStorageModel(
    val ticketTypeCode: String,
    val areaCategoryCode: String?,
    val description: String,
    val isPackage: Boolean,
    val isRedemption: Boolean,
    val isComplimentary: Boolean,
    val priceInCents: Long,
    val thirdPartyMembershipName: String?,
    val isThirdPartyMemberTicket: Boolean,
    val surchargeAmount: Long,
    val isAvailableForLoyaltyMembersOnly: Boolean,
    val isAvailableAsLoyaltyRecognitionOnly: Boolean,
    val loyaltyRecognitionId: String?,
    val loyaltyBalanceTypeId: String?,
    val loyaltyQuantityAvailable: Long,
    val loyaltyPointsCost: Double,
    val quantityAvailablePerOrder: Int,
    val barcode: String?,
    val barcodePin: String?,
    val bookingFeeOverrideCents: Int?,
    val sessionId: String,
    val cinemaId: String,
    var displayOrder: Int,
    val showToNonMembers: Boolean,
    val bookingFeeCents: Int?,
    val isSubscriptionTicket: Boolean,
    val subscriptionIds: List<Int>
) {
    /**
     * Checks identity first as a shortcut, then type, then each field, returning false at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketTypeStorageModel) return false

        if (ticketTypeCode != other.ticketTypeCode) return false
        // Nullable fields compare with ==, so two nulls match and null never matches a value.
        if (areaCategoryCode != other.areaCategoryCode) return false
        if (description != other.description) return false
        if (isPackage != other.isPackage) return false
        if (isRedemption != other.isRedemption) return false
        if (isComplimentary != other.isComplimentary) return false
        if (priceInCents != other.priceInCents) return false
        if (thirdPartyMembershipName != other.thirdPartyMembershipName) return false
        if (isThirdPartyMemberTicket != other.isThirdPartyMemberTicket) return false
        if (surchargeAmount != other.surchargeAmount) return false
        if (isAvailableForLoyaltyMembersOnly != other.isAvailableForLoyaltyMembersOnly) return false
        if (isAvailableAsLoyaltyRecognitionOnly != other.isAvailableAsLoyaltyRecognitionOnly) return false
        if (loyaltyRecognitionId != other.loyaltyRecognitionId) return false
        if (loyaltyBalanceTypeId != other.loyaltyBalanceTypeId) return false
        if (loyaltyQuantityAvailable != other.loyaltyQuantityAvailable) return false
        // loyaltyPointsCost uses compareTo rather than ==, so NaN matches NaN and 0.0 differs from
        // -0.0, which agrees with Double.hashCode at the matching hash step.
        if (loyaltyPointsCost.compareTo(other.loyaltyPointsCost) != 0) return false
        if (quantityAvailablePerOrder != other.quantityAvailablePerOrder) return false
        if (barcode != other.barcode) return false
        if (barcodePin != other.barcodePin) return false
        if (bookingFeeOverrideCents != other.bookingFeeOverrideCents) return false
        if (sessionId != other.sessionId) return false
        if (cinemaId != other.cinemaId) return false
        if (displayOrder != other.displayOrder) return false
        if (showToNonMembers != other.showToNonMembers) return false
        if (bookingFeeCents != other.bookingFeeCents) return false
        if (isSubscriptionTicket != other.isSubscriptionTicket) return false
        // List equality is element by element and order matters, so [1, 2] differs from [2, 1].
        if (subscriptionIds != other.subscriptionIds) return false

        return true
    }

    /**
     * Folds each field into result as result = 31 * result + fieldHash, in the same order as
     * equals; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        // Example: if ticketTypeCode hashes to 5 and areaCategoryCode is null, result goes from 5
        // to 31 * 5 + 0 = 155.
        var result = ticketTypeCode.hashCode()
        result = 31 * result + (areaCategoryCode?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (isPackage) 1 else 0)
        result = 31 * result + (if (isRedemption) 1 else 0)
        result = 31 * result + (if (isComplimentary) 1 else 0)
        // Long.hashCode xors the high 32 bits into the low ones, so a price of 1500 contributes
        // 1500.
        result = 31 * result + priceInCents.hashCode()
        result = 31 * result + (thirdPartyMembershipName?.hashCode() ?: 0)
        result = 31 * result + (if (isThirdPartyMemberTicket) 1 else 0)
        result = 31 * result + surchargeAmount.hashCode()
        result = 31 * result + (if (isAvailableForLoyaltyMembersOnly) 1 else 0)
        result = 31 * result + (if (isAvailableAsLoyaltyRecognitionOnly) 1 else 0)
        result = 31 * result + (loyaltyRecognitionId?.hashCode() ?: 0)
        result = 31 * result + (loyaltyBalanceTypeId?.hashCode() ?: 0)
        result = 31 * result + loyaltyQuantityAvailable.hashCode()
        result = 31 * result + loyaltyPointsCost.hashCode()
        // Int fields add their own value as the hash.
        result = 31 * result + quantityAvailablePerOrder
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (barcodePin?.hashCode() ?: 0)
        result = 31 * result + (bookingFeeOverrideCents?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + cinemaId.hashCode()
        result = 31 * result + displayOrder
        result = 31 * result + (if (showToNonMembers) 1 else 0)
        result = 31 * result + (bookingFeeCents?.hashCode() ?: 0)
        result = 31 * result + (if (isSubscriptionTicket) 1 else 0)
        // List.hashCode depends on every element and their order.
        result = 31 * result + subscriptionIds.hashCode()
        return result
    }

    /**
     * Field order here follows the constructor, and nullable fields print as null.
     */
    override fun toString(): String =
        "TicketTypeStorageModel(ticketTypeCode=$ticketTypeCode, areaCategoryCode=$areaCategoryCode" +
            ", description=$description, isPackage=$isPackage, isRedemption=$isRedemption" +
            ", isComplimentary=$isComplimentary, priceInCents=$priceInCents" +
            ", thirdPartyMembershipName=$thirdPartyMembershipName, isThirdPartyMemberTicket=$isThirdPartyMemberTicket" +
            ", surchargeAmount=$surchargeAmount, isAvailableForLoyaltyMembersOnly=$isAvailableForLoyaltyMembersOnly" +
            ", isAvailableAsLoyaltyRecognitionOnly=$isAvailableAsLoyaltyRecognitionOnly" +
            ", loyaltyRecognitionId=$loyaltyRecognitionId, loyaltyBalanceTypeId=$loyaltyBalanceTypeId" +
            ", loyaltyQuantityAvailable=$loyaltyQuantityAvailable, loyaltyPointsCost=$loyaltyPointsCost" +
            ", quantityAvailablePerOrder=$quantityAvailablePerOrder, barcode=$barcode, barcodePin=$barcodePin" +
            ", bookingFeeOverrideCents=$bookingFeeOverrideCents, sessionId=$sessionId, cinemaId=$cinemaId" +
            ", displayOrder=$displayOrder, showToNonMembers=$showToNonMembers, bookingFeeCents=$bookingFeeCents" +
            ", isSubscriptionTicket=$isSubscriptionTicket, subscriptionIds=$subscriptionIds)"
}
