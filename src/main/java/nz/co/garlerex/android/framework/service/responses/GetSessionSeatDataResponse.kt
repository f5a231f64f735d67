/*
 * Gson reads a session's seat data reply into this class through the SerializedName keys; every
 * field is nullable, so any part may be absent.
 */
package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.SeatDataOrder

data class GetSessionSeatDataResponse(
        @SerializedName("Result")  val result : ResultCode?,
        @SerializedName("Order") val order: SeatDataOrder?,
        @SerializedName("SeatLayoutData")  val seatLayoutData: Theatre?,
        @SerializedName("SeatsNotAllocated") val seatsNotAllocated: Boolean?,
        @SerializedName("ErrorDescription") val errorDescription: String?
)
