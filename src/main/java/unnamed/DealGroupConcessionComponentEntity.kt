/*
 * Holds one concession component of a deal group, mapped from JSON keys by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a missing JSON key leaves null.
 */
public data class DealGroupConcessionComponentEntity(
    @SerializedName("DiscountType") val discountType: Int?,
    @SerializedName("DiscountValue") val discountValue: Double?,
    @SerializedName("ConcessionCode") val concessionCode: String?,
    @SerializedName("ConcessionClassCode") val concessionClassCode: String?,
    @SerializedName("OrderedQuantity") val orderedQuantity: Int?
)
