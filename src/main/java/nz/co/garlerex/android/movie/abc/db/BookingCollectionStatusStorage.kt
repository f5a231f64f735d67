/*
 * Declares the read, remove and write operations for a booking's collection status, looked up by
 * the pair of booking ID and cinema ID. load may return null, and store takes no key, so a later
 * load can only find the status through the IDs carried by the status itself.
 */
package nz.co.garlerex.android.movie.abc.db

import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus

/**
 * The collection status of each booking, by booking and cinema.
 */
interface BookingCollectionStatusStorage {
    fun load(bookingId: String, cinemaId: String): BookingCollectionStatus?

    fun remove(bookingId: String, cinemaId: String)

    fun store(status: BookingCollectionStatus)
}
