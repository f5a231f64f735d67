/*
 * Contract for one concession line in a booking's details: observable texts and a details flag for
 * binding, an edit action with its editable flag, an image url with a fallback, and setup with the
 * booking and that line's concessions.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingConcession

/**
 * One concession row of a booking: the booked items of one concession with their total.
 */
interface IBookingDetailConcessionViewModel {
    val title: ObservableField<String>
    val price: ObservableField<String>
    val details: ObservableField<String>
    val loyaltyPoints: ObservableField<String>
    val showDetails: ObservableBoolean

    fun edit()
    fun getEditable(): ObservableBoolean
    fun getFallbackImageUrl(): String?
    fun getImageUrl(): String?
    fun setup(booking: Booking, concessionsList: List<BookingConcession>)
}
