/*
 * Decides which parts of a booking's primary information block are shown and builds the session
 * text for delivery-only concession bookings. setup must run first, since every member reads the
 * lateinit booking. Visibility also depends on whether a parent booking exists and on the state
 * machine's current state, so the results can change between calls without a new setup.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine
import nz.co.garlerex.android.movie.abc.statemachine.State

class PrimaryInfoViewModelImpl @Inject constructor(private val dateFormatProvider: IDateFormatProvider, private val stringResources: StringResources, private val stateMachine: IStateMachine) : PrimaryInfoViewModel {

    private lateinit var booking: Booking

    private var parentBooking: Booking? = null

    override val cinemaName: String
        get() = booking.cinema?.name ?: ""

    override fun isDeliveryTitleVisible(): Boolean = booking.isConcessionOnly && (booking.isDeliveryOnlyConcessionBooking || booking.isLinkedBooking)

    override fun isPickupTitleVisible(): Boolean = booking.isConcessionOnly && booking.isPickUpOnlyConcessionBooking

    /**
     * True only for delivery-only bookings that carry delivery info, and then only when there is
     * no parent booking or while the state is LINKED_BOOKING_DETAIL.
     */
    override fun isSessionInfoVisible(): Boolean = (parentBooking == null || stateMachine.currentState == State.LINKED_BOOKING_DETAIL) && (booking.isDeliveryOnlyConcessionBooking && booking.deliveryInfo != null)

    /**
     * Linked bookings hide the cinema except while the state is LINKED_BOOKING_DETAIL.
     */
    override fun isCinemaVisible(): Boolean = !booking.isLinkedBooking || stateMachine.currentState == State.LINKED_BOOKING_DETAIL

    /**
     * For title "Film X", time "7:30 PM", screen "Screen 3", row "F" and seat "12", the result is
     * "Film X, 7:30 PM\nScreen 3, " followed by booking_seat_format filled with "F 12"; the screen
     * comes from the first session when sessions exist, and when hidden a single space is
     * returned.
     */
    override fun getSessionInfo(): String {
        if (isSessionInfoVisible()) {
            val info = StringBuilder()
            var seatNumberString: String? = null
            if (booking.isDeliveryOnlyConcessionBooking) {
                if (booking.deliveryInfo.filmTitle != null) {
                    info.append(booking.deliveryInfo.filmTitle)
                }
                info.append(", ")
                if (booking.deliveryInfo.showtime != null) {
                    info.append(dateFormatProvider.shortTime(booking.deliveryInfo.showtime?.toDateTime()))
                    info.append("\n")
                }
                val screenName = if (booking.sessions.isNullOrEmpty()) booking.deliveryInfo?.screen else booking.sessions[0].screenName
                if (booking.deliveryInfo != null) {
                    seatNumberString = String.format(stringResources.getString(R.string.booking_seat_format), booking.deliveryInfo.row + " " + booking.deliveryInfo.seatNumber)
                }

                screenName?.let { info.append(it) }
                seatNumberString?.let { info.append(", ").append(it) }

            }
            return info.toString()
        } else {
            return " "
        }
    }

    override fun setup(bookingInfo: BookingConfirmationViewModel.BookingInfo) {
        this.booking = bookingInfo.booking
        this.parentBooking = bookingInfo.parentBooking
    }

}
