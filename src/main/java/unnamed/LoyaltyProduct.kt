package unnamed

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.movie.mobileApi.models.LoyaltyPriceCalculationApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.TicketTypeBookingFee

/**
 * A ticket type of a session as the ticketing server lists it, with its loyalty price, points
 * cost and the discounts that apply to it.
 */
class LoyaltyProduct(
    @SerializedName("CinemaId")
    val cinemaId: String? = null,

    @SerializedName("SessionId")
    val sessionId: String? = null,

    @SerializedName("TicketTypeCode")
    val ticketTypeCode: String? = null,

    @SerializedName("AreaCategoryCode")
    val areaCategoryCode: String? = null,

    @SerializedName("HeadOfficeGroupingCode")
    val headOfficeGroupingCode: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("DescriptionAlt")
    val descriptionAlt: String? = null,

    @SerializedName("LongDescription")
    val longDescription: String? = null,

    @SerializedName("LongDescriptionAlt")
    val longDescriptionAlt: String? = null,

    @SerializedName("IsChildOnlyTicket")
    val isChildOnlyTicket: Boolean = false,

    @SerializedName("IsPackageTicket")
    val isPackageTicket: Boolean = false,

    @SerializedName("IsRedemptionTicket")
    val isRedemptionTicket: Boolean = false,

    @SerializedName("IsComplimentaryTicket")
    val isComplimentaryTicket: Boolean = false,

    @SerializedName("PackageContent")
    val packageContent: PackageContentConnectEntity? = null,

    @SerializedName("PriceGroupCode")
    val priceGroupCode: String? = null,

    @SerializedName("PriceInCents")
    val priceInCents: Long = 0,

    @SerializedName("SalesChannels")
    val salesChannels: Array<String>? = null,

    @SerializedName("ThirdPartyMembershipName")
    val thirdPartyMembershipName: String? = null,

    @SerializedName("IsThirdPartyMemberTicket")
    val isThirdPartyMemberTicket: Boolean? = null,

    @SerializedName("DisplaySequence")
    val displaySequence: Int? = null,

    @SerializedName("SurchargeAmount")
    val surchargeAmount: Long? = null,

    @SerializedName("IsAvailableForLoyaltyMembersOnly")
    val isAvailableForLoyaltyMembersOnly: Boolean = false,

    @SerializedName("IsAvailableAsLoyaltyRecognitionOnly")
    val isAvailableAsLoyaltyRecognitionOnly: Boolean = false,

    @SerializedName("LoyaltyRecognitionId")
    val loyaltyRecognitionId: String? = null,

    @SerializedName("LoyaltyBalanceTypeId")
    val loyaltyBalanceTypeId: String? = null,

    @SerializedName("LoyaltyQuantityAvailable")
    val loyaltyQuantityAvailable: Long? = null,

    @SerializedName("LoyaltyPointsCost")
    val loyaltyPointsCost: Double? = null,

    @SerializedName("QuantityAvailablePerOrder")
    val quantityAvailablePerOrder: Int? = null,

    @SerializedName("MaxNumberOfTicketsPerOrder")
    val maxNumberOfTicketsPerOrder: Int? = null,

    @SerializedName("SeatNumber")
    val seatNumber: String? = null,

    @SerializedName("SeatRowId")
    val seatRowId: String? = null,

    @SerializedName("DiscountsAvailable")
    val discountsAvailable: Array<ItemDiscountConnectEntity>? = null,

    @SerializedName("OptionalBarcode")
    val optionalBarcode: String? = null,

    @SerializedName("OptionalBarcodePin")
    val optionalBarcodePin: String? = null,

    @SerializedName("BookingFee")
    val bookingFee: TicketTypeBookingFee? = null,

    @SerializedName("IsShowToNonLoyaltyMembers")
    val isShowToNonLoyaltyMembers: Boolean = false,

    @SerializedName("IsSubscriptionTicket")
    val isSubscriptionTicket: Boolean = false,

    @SerializedName("SubscriptionIds")
    val subscriptionIds: List<Int?>? = null,

    @SerializedName("LoyaltyPriceCalculation")
    val loyaltyPriceCalculation: LoyaltyPriceCalculationApiEntity? = null
)
