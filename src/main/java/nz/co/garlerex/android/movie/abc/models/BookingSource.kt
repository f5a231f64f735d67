/*
 * Booking stores these ints, so changing a number would misread bookings already saved.
 */
package nz.co.garlerex.android.movie.abc.models

/**
 * Where a stored booking came from: the cinema's servers, or a purchase made on this device.
 * The value is what is stored.
 */
enum class BookingSource(val value: Int) {
    Server(0),
    LocalDevice(1)
}
