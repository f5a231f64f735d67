/*
 * Models one ticket option for a session and works out its effective price, loyalty points and
 * balance type, where an attached discount's values take priority over the ticket's own. The
 * ticket's category comes from its third-party and redemption flags. Two ticket types count as the
 * same when their ticket code, loyalty recognition id and discount code all match. Parceling goes
 * through one JSON string: writeToParcel serializes the object and CREATOR rebuilds it from that
 * string.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.os.Parcel
import android.os.Parcelable
import nz.co.garlerex.android.movie.abc.utils.orZero
import unnamed.JsonUtils
import unnamed.TicketCategory
import unnamed.toJson

data class TicketType(
    val cinemaId: String? = null,
    val sessionId: String? = null,
    val ticketTypeCode: String,
    val areaCategoryCode: String? = null,
    val headOfficeGroupingCode: String? = null,
    val description: String? = null,
    val descriptionAlt: String? = null,
    val longDescription: String? = null,
    val longDescriptionAlt: String? = null,
    val isChildOnlyTicket: Boolean = false,
    val isPackageTicket: Boolean = false,
    var isRedemptionTicket: Boolean = false,
    val isComplimentaryTicket: Boolean = false,
    val packageContent: PackageContent? = null,
    val priceGroupCode: String? = null,
    val priceInCents: Long = 0,
    val salesChannels: List<String>? = null,
    val thirdPartyMembershipName: String? = null,
    val isThirdPartyMemberTicket: Boolean? = null,
    val displaySequence: Int? = null,
    val surchargeAmount: Long? = null,
    val isAvailableForLoyaltyMembersOnly: Boolean = false,
    val isAvailableAsLoyaltyRecognitionOnly: Boolean = false,
    val loyaltyRecognitionId: String? = null,
    val loyaltyBalanceTypeId: String? = null,
    val isDefaultLoyaltyBalanceType: Boolean = false,
    val loyaltyQuantityAvailable: Long? = null,
    val loyaltyPointsCost: Double? = null,
    val quantityAvailablePerOrder: Int? = null,
    val maxNumberOfTicketsPerOrder: Int? = -1,
    val seatNumber: String? = null,
    val seatRowId: String? = null,
    val discountsAvailable: List<ItemDiscount>? = null,
    val discount: ItemDiscount? = null,
    val optionalBarcode: String? = null,
    val optionalBarcodePin: String? = null,
    val bookingFeeOverridePriceCents: Int? = null,
    val bookingFeeCents: Int? = null,
    var displayOrder: Int = -1,
    val showToNonMembers: Boolean = false,
    val isSubscriptionTicket: Boolean = false,
    val subscriptionIds: List<Int> = listOf(),
    val loyaltyPriceCalculation: TicketLoyaltyPriceCalculation? = null,
    val amountSavedInCents: Int? = null
) : Parcelable {

    // Uses the discount's balance type when there is a discount and that value is non-null;
    // otherwise uses the ticket's own, which may also be null.
    val appliedBalanceTypeId: String? get() {
        return discount?.loyaltyBalanceTypeId ?: loyaltyBalanceTypeId
    }

    val appliedLoyaltyPoints: Double get() {
        // The ticket's own cost goes through orZero only when the discount or its cost is missing,
        // so the result is never null.
        return discount?.loyaltyPointsCost ?: loyaltyPointsCost.orZero()
    }

    // Example: with priceInCents 1500 and a discount whose priceToUseInCents is 1200, the result
    // is 1200. A discount with a null price falls back to 1500.
    val appliedPriceInCents: Long get() {
        return discount?.priceToUseInCents?.toLong() ?: priceInCents
    }

    val isAppliedDefaultBalanceType: Boolean
        get() = discount?.isDefaultBalanceType ?: isDefaultLoyaltyBalanceType

    val ticketCategory: TicketCategory
        get() = when {
            // Order matters here. A ticket flagged as both third-party and redemption is classed
            // as third-party, so isVoucher returns false for it. A null third-party flag counts as
            // not third-party.
            this.isThirdPartyMemberTicket == true -> {
                TicketCategory.THIRD_PARTY_MEMBER_TICKETS
            }
            this.isRedemptionTicket -> {
                TicketCategory.VOUCHER
            }
            else -> {
                TicketCategory.STANDARD
            }
        }

    fun isVoucher(): Boolean {
        return ticketCategory == TicketCategory.VOUCHER
    }

    val uniqueTicketTypeId: String
        get() {
            // Missing parts become empty and nothing separates the parts. For example, code "ADT"
            // with recognition id "R1" and no discount gives "ADTR1".
            return "${this.ticketTypeCode}${this.loyaltyRecognitionId ?: ""}${this.discount?.code ?: ""}"
        }

    /**
     * Used to compare if two tickets are the same
     * Third party members ticket cannot be compared just by ticketTypeCode,
     * need loyaltyRecognitionId
     */
    fun isTicketTypeSame(
        ticketTypeCode: String,
        loyaltyRecognitionId: String? = null,
        discountCode: String? = null
    ): Boolean {
        // Null matches null, so a ticket with no discount only matches when discountCode is null.
        return this.ticketTypeCode == ticketTypeCode &&
                this.loyaltyRecognitionId == loyaltyRecognitionId &&
                this.discount?.code == discountCode
    }

    fun isTicketTypeSame(other: TicketType): Boolean {
        return isTicketTypeSame(
            ticketTypeCode = other.ticketTypeCode,
            loyaltyRecognitionId = other.loyaltyRecognitionId,
            discountCode = other.discount?.code
        )
    }

    // Applies the same three-field comparison to the fields of a NewTicketType.
    fun isTicketTypeSame(other: NewTicketType): Boolean {
        return isTicketTypeSame(
            ticketTypeCode = other.ticketTypeCode,
            loyaltyRecognitionId = other.loyaltyRecognitionId,
            discountCode = other.discount?.code
        )
    }

    fun totalNumberOfTickets(): Int {
        return when {
            isPackageTicket -> {
                // Each quantity is a string. Null or non-numeric quantities count as 0, so "2",
                // "1" and "x" give 3, and a package with no content gives 0.
                packageContent?.tickets?.sumBy { it.quantity?.toIntOrNull() ?: 0 } ?: 0
            }
            else -> 1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Only the JSON string is written and the flags argument is not used. createFromParcel
        // must read back exactly this one string.
        parcel.writeString(toJson())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketType> = object : Parcelable.Creator<TicketType> {
            override fun createFromParcel(`in`: Parcel): TicketType {
                // Rebuilds the whole object from the single string written by writeToParcel.
                return JsonUtils.buildObjectFromJson(TicketType::class.java, `in`.readString())
            }

            override fun newArray(size: Int): Array<TicketType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
