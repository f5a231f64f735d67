package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.movie.mobileApi.models.TicketTypeBookingFee

/**
 * A ticket of a Connect order, with the seat it holds when seats are allocated. Prices are cents.
 */
data class OrderTicketEntity(
        @SerializedName("Id") val id: String,
        @SerializedName("TicketTypeCode") val ticketTypeCode: String,
        @SerializedName("FinalPriceCents") val finalPriceCents: Int,
        @SerializedName("Barcode") val barcode: String?,
        @SerializedName("DealDefinitionId") val dealDefinitionId: String?,
        @SerializedName("LoyaltyRecognitionId") val loyaltyRecognitionId: String?,
        @SerializedName("BookingFee") val bookingFee: TicketTypeBookingFee?,
        @SerializedName("AmountSavedCents") val amountSavedCents: Int?,
        @SerializedName("SeatAreaNumber") val seatAreaNumber: Int?,
        @SerializedName("SeatAreaCatCode") val seatAreaCatCode: String?,
        @SerializedName("SeatRowIndex") val seatRowIndex: Int?,
        @SerializedName("SeatColumnIndex") val seatColumnIndex: Int?,
        @SerializedName("SeatRowId") val seatRowId: String?,
        @SerializedName("SeatNumber") val seatNumber: String?
)
