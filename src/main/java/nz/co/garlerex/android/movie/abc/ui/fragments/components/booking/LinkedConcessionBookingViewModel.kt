/*
 * Declares what a linked concession booking item exposes: setup with the booking and its parent,
 * title, subtitle, barcode, barcode format, and opening the booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking
import com.google.zxing.BarcodeFormat

interface LinkedConcessionBookingViewModel {
    fun setup(booking: Booking, parentBooking: Booking)
    fun getTitle(): String
    fun getSubtitle(): String
    fun getBarcode(): String
    fun getFormat(): BarcodeFormat
    fun openBooking()
    fun setFormat(format: BarcodeFormat)
}
