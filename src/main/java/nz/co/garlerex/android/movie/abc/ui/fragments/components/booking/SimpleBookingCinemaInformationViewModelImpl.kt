/*
 * Turns a booking into display text for the cinema, screen, seats and swap-seats button, and
 * handles a tap on that button. Call setup first: it stores the booking and fills every lateinit
 * text field. swapSeatsClicked then reuses the stored booking to log an analytics event and open
 * the swap-seats screen.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackSwapSeatsOpened
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.formatting.SeatDisplayFormatting
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.getAllocatedSeats
import nz.co.garlerex.android.movie.abc.utils.getScreenName

internal class SimpleBookingCinemaInformationViewModelImpl @Inject constructor(
    override val analyticsService: IAnalyticsService,
    private val navigationController: NavigationController,
    private val stringResources: StringResources
) : SimpleBookingCinemaInformationViewModel {

    /**
     * Kept only so that swapSeatsClicked can pass the same booking on to navigation.
     */
    private lateinit var booking: Booking
    override var canSwapSeats: Boolean = false
    override lateinit var cinemaName: String
    override var hasBeenRefunded: Boolean = false
    override lateinit var screenName: String
    override lateinit var seatText: String
    override lateinit var swapSeatsButtonText: String

    override fun setup(booking: Booking) {
        this.booking = booking

        // A booking without a cinema gets an empty name, and a missing swap flag counts as not
        // allowed.
        this.cinemaName = booking.cinema?.name ?: ""
        this.screenName = booking.getScreenName()
        this.canSwapSeats = booking.canSwapSeats ?: false
        val allocatedSeats = booking.getAllocatedSeats()
        // The number of allocated seats picks the plural form, so one seat and three seats get
        // different button labels.
        this.swapSeatsButtonText = this.stringResources.getPluralString(R.plurals.button_swap_seats_label, allocatedSeats.size)
        this.hasBeenRefunded = booking.hasBeenRefunded
        // Seats are joined with ", " and the result is placed into booking_seats_format.
        val seatString = SeatDisplayFormatting.getSeatListForDisplayWithoutTheWordsRowAndSeat(allocatedSeats, ", ")
        this.seatText = this.stringResources.getString(
            R.string.booking_seats_format, seatString
        )
    }

    override fun swapSeatsClicked() {
        // The event is logged before the screen opens.
        this.trackSwapSeatsOpened()
        this.navigationController.showSwapSeats(this.booking)
    }
}
