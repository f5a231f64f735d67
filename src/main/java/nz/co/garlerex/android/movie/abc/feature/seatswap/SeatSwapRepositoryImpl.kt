/*
 * Turns domain seats into a swap request for the REST API, and returns the API call's Completable
 * unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import com.google.inject.Inject

import nz.co.garlerex.android.framework.service.requests.SwapSeatsNewSeatData
import nz.co.garlerex.android.framework.service.requests.SwapSeatsNewSeatPositionData
import nz.co.garlerex.android.framework.service.requests.SwapSeatsRequest
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api

import io.reactivex.Completable

class SeatSwapRepositoryImpl @Inject constructor(
        private val restDataV2Api: RestDataV2Api
) : SeatSwapRepository {

    override fun swapSeats(newSeats: List<Seat>, bookingId: String, cinemaId: String): Completable {
        // The mapping runs when swapSeats is called, not on subscription, so an exception from a
        // number conversion is thrown from this call rather than reaching the Completable. Request
        // entries keep the order of newSeats.
        val swapSeatsRequest = newSeats.map { newSeat ->
            val position = newSeat.areaNumber.toInt().let { areaNumber ->
                newSeat.rowIndex.toInt().let { rowIndex ->
                    newSeat.columnIndex.toInt().let { columnIndex ->
                        SwapSeatsNewSeatPositionData(areaNumber, rowIndex, columnIndex)
                    }
                }
            }

            // Each entry pairs the seat's ticket sequence number with its new area, row and column
            // position.
            return@map newSeat.ticketSequenceNumber.toInt().let { ticketSequenceNumber ->
                SwapSeatsNewSeatData(ticketSequenceNumber, position)
            }
        }.let { SwapSeatsRequest(it) }

        return restDataV2Api.swapSeats(swapSeatsRequest, bookingId, cinemaId)
    }
}
