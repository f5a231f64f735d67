package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName

/**
 * A deal voucher applied to a Connect order and how many times it was redeemed.
 */
data class OrderDealVoucherEntity(
        @SerializedName("Barcode") val barcode: String?,
        @SerializedName("DealDefinitionId") val dealDefinitionId: String?,
        @SerializedName("Redemptions") val redemptions: Int
)
