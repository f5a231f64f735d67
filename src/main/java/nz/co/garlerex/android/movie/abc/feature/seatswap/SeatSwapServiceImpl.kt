/*
 * Builds a theatre seat map with a booking's seats marked, and exchanges a booking's seats for new
 * ones. getSeatMapForBooking fetches the layout and uses findSeatInSeatMap to locate each booked
 * seat, marking it reserved and recording its area category on the seat. swapSeats pairs outgoing
 * with incoming seats per area category and updates the booking's session in place. It then sends
 * the swap to the seat swap repository, and stores and refreshes the booking.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import com.google.inject.Inject
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.SeatMapRepository
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.utils.getAllocatedSeats
import unnamed.RowSeat
import kotlin.Pair
import io.reactivex.Single
import unnamed.SeatStatus
import unnamed.SeatPosition

class SeatSwapServiceImpl @Inject constructor (
        private val seatSwapRepository: SeatSwapRepository,
        private val bookingRepository: BookingsRepository,
        private val loyaltyService: LoyaltyService,
        private val seatMapRepository: SeatMapRepository) : SeatSwapService {
    
    override fun getSeatMapForBooking(booking: Booking): Single<Theatre> {
        val session = booking.getSession(null)
        val allocatedSeats = booking.getAllocatedSeats()
        return seatMapRepository.getSeatLayout(booking.cinemaId, session.sessionId, session.sessionId)
                .map { theatre: Theatre -> 
                    // every booked seat is looked up (and marked reserved) before a missing one fails the map
                    val seatPositions = allocatedSeats.map { seat: Seat -> findSeatInSeatMap(seat, theatre) }
                    if (seatPositions.any { it == null })
                        throw IllegalStateException("Booking seats: $allocatedSeats cannot be found in the seat map")
                    // Each found seat joins the selected seats of the area category with the same
                    // code; a code with no matching category is skipped without error.
                    seatPositions.filterNotNull()
                            .forEach { (seatPosition, areaCategoryCode) -> 
                                theatre.AreaCategories.find { it.AreaCategoryCode == areaCategoryCode }
                                        ?.SelectedSeats?.plusAssign(seatPosition) } 
                    // Both counts become the size of each category's selected seats after the loop
                    // above, so a category holding two booked seats gets 2 for both.
                    theatre.AreaCategories.forEach { it.SeatsToAllocate = it.SelectedSeats.size
                                                            it.SeatsAllocatedCount = it.SelectedSeats.size
                                                        }
                    theatre
                }
    }

    override fun swapSeats(oldSeats: List<Seat>, newSeats: List<Seat>, booking: Booking): Single<List<Seat>> {
        // Seats match only when column, row, area number and area category code all agree, so
        // seats in both lists drop out. Example: old A1, A2 and new A2, A3 in one category leave
        // A1 to replace and A3 as its replacement.
        val seatsToReplace = oldSeats.filter { oldSeat -> newSeats.none { newSeat -> 
            newSeat.columnIndex == oldSeat.columnIndex && newSeat.rowIndex == oldSeat.rowIndex && newSeat.areaNumber == oldSeat.areaNumber && newSeat.areaCategoryCode == oldSeat.areaCategoryCode
        }}
        val replacementSeats = newSeats.filter { newSeat -> oldSeats.none { oldSeat -> 
            newSeat.columnIndex == oldSeat.columnIndex && newSeat.rowIndex == oldSeat.rowIndex && newSeat.areaNumber == oldSeat.areaNumber && newSeat.areaCategoryCode == oldSeat.areaCategoryCode
        }}
        
        // seats leaving the booking are paired by position with incoming seats of the same area category
        val oldSeatsByCategory = seatsToReplace.groupBy { seat -> seat.areaCategoryCode }
        val replacementSeatsByCategory = replacementSeats.groupBy { seat -> seat.areaCategoryCode }
        val newSeatList = mutableListOf<Seat>()
        
        // Inside the inline forEach this return exits swapSeats itself when a category has fewer
        // replacements than outgoing seats, before canSwapSeats or the session change; surplus
        // replacements never reach newSeatList.
        oldSeatsByCategory.forEach { (key, oldCategorySeats) ->
            oldCategorySeats.forEachIndexed { index, seat -> 
                val replacementSeat = replacementSeatsByCategory[key]?.getOrNull(index) 
                        ?: return Single.error(SeatSwapAreaCategorySeatCountException())
                // The replacement inherits the outgoing seat's ticket sequence number, which the
                // lookup building updatedList relies on.
                replacementSeat.ticketSequenceNumber = seat.ticketSequenceNumber
                newSeatList.add(replacementSeat)
            }
        }
        
        val memberId = if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null
        booking.canSwapSeats = false
        // Keeps the booking's seat order: in the example the session ends up with A3 in A1's
        // place, followed by A2.
        val updatedList = oldSeats.map { seat -> 
            replacementSeats.find { replacement -> replacement.ticketSequenceNumber == seat.ticketSequenceNumber } ?: seat
        }
        
        booking.getSession(null).setSeats(updatedList)
        // Only a failure of the swap call reaches the caller. The booking is stored after that
        // call completes, and the swapped seats are returned even when the refresh fetch fails.
        return seatSwapRepository.swapSeats(newSeatList, booking.vistaBookingId, booking.cinemaId)
                .doOnComplete { bookingRepository.storeBooking(booking) } 
                .andThen(bookingRepository.getSingleBooking(booking.vistaBookingId, booking.cinemaId, false, memberId)
                .map { newSeatList.toList() }
                .onErrorReturn { newSeatList.toList() })
    }

    /**
     * Returns null when the area number, or the row and column within it, is absent from the
     * layout. On a match it overwrites the seat's area category code and sets the layout seat to
     * reserved, so it changes both arguments.
     */
    private fun findSeatInSeatMap(seat: Seat, theatre: Theatre): Pair<SeatPosition, String>? {
        return theatre.Areas.find { it.Number == seat.areaNumber }
                ?.let { area ->
                    val allSeats = mutableListOf<RowSeat>()
                    area.Rows.forEach { row -> allSeats.addAll(row.Seats) }
                    val selected = allSeats.find { it.Position.RowIndex == seat.rowIndex && 
                            it.Position.ColumnIndex == seat.columnIndex }
                    
                    if (selected == null)
                        null
                     else {
                        seat.areaCategoryCode = area.AreaCategoryCode
                        selected.Status = SeatStatus.Reserved
                        val position = SeatPosition().apply {
                            this.AreaNumber = selected.Position.AreaNumber
                            this.RowIndex = selected.Position.RowIndex
                            this.ColumnIndex = selected.Position.ColumnIndex
                        }
                        
                        Pair(position, area.AreaCategoryCode)
                    }
                }
    }
}
