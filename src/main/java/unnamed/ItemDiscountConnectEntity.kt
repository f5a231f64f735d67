package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A discount that can be applied to a ticket type, as the ticketing server lists it.
 */
class ItemDiscountConnectEntity(
    @SerializedName("Code")
    val code: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("PriceToUseInCents")
    val priceToUseInCents: Int = 0,

    @SerializedName("LoyaltyPointsCost")
    val loyaltyPointsCost: Double = 0.0,

    @SerializedName("IsLoyaltyOnly")
    val isLoyaltyOnly: Boolean = false,

    @SerializedName("MaxAvailable")
    val maxAvailable: Int? = null
)
