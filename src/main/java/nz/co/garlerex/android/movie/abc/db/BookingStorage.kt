/*
 * Defines how bookings are stored: load all bookings or one by id, save a batch, delete all or one
 * member's bookings, and watch for updates.
 */
package nz.co.garlerex.android.movie.abc.db

import nz.co.garlerex.android.movie.abc.models.Booking
import io.reactivex.Observable

interface BookingStorage {
    fun loadBookings(): List<Booking>
    fun loadBookingDetailsForId(id: String?): Booking?
    fun store(bookings: List<Booking>)
    fun deleteAllBookings()
    fun deleteMemberBookings(memberId: String)
    val bookingsUpdates: Observable<List<Booking>>
    val updatedBookingIds: List<String>
}
