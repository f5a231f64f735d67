/*
 * Holds one booking's collection state; dismissed is its only mutable field.
 */
package nz.co.garlerex.android.movie.abc.models

data class BookingCollectionStatus(
    val bookingId: String,
    val cinemaId: String,
    var dismissed: Boolean,
    val pickUpNumber: String?
)
