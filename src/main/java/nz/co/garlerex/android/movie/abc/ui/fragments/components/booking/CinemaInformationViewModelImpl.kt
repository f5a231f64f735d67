/*
 * Holds a booking's cinema name, screen name, swap-seats state and seat rows for display, and
 * opens the swap-seats screen. setup must run first: it stores the booking, fills the lateinit
 * fields and builds the seat rows, which the collapsed subclass also reads. Seat rows come from
 * the first session's seats. When the booking has no sessions, they come from a single seat built
 * from the delivery info. Each row key from SeatUtils.prepareRowLineMap becomes one
 * BookingRowSpec.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackSwapSeatsOpened
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.SeatUtils
import nz.co.garlerex.android.movie.abc.ui.views.BookingRowSpec
import nz.co.garlerex.android.movie.abc.utils.getScreenName

open class CinemaInformationViewModelImpl @Inject
constructor(
    override val analyticsService: IAnalyticsService,
    val stringResources: StringResources,
    val navigationController: NavigationController,
) : CinemaInformationViewModel {
    override lateinit var cinemaName: String
    override lateinit var screenName: String
    override lateinit var seats: List<BookingRowSpec>
    override lateinit var swapSeatsButtonText: String
    override var canSwapSeats: Boolean = false

    private var booking: Booking? = null

    // Returns an empty list when the booking has no sessions and no delivery info, or when the
    // first session entry is null.
    private fun setupSeatSpecs(booking: Booking): List<BookingRowSpec> {
        val list = ArrayList<BookingRowSpec>()

        val bookingSessions = booking.sessions
        // A null session list and an empty one both take the delivery branch.
        if (bookingSessions.isNullOrEmpty()) {
            // Delivery seats only
            booking.deliveryInfo?.let { deliveryInfo ->
                val seats = ArrayList<Seat>()
                // craft a seat from the delivery info
                seats.add(Seat(deliveryInfo.seatNumber!!, deliveryInfo.area, deliveryInfo.row,
                    deliveryInfo.seatNumber, true))

                // Each key of the row map becomes one BookingRowSpec holding that row's entry, so
                // rows are listed in the map's key order.
                val spec = SeatUtils.prepareRowLineMap(seats)
                for (rowName in spec.keys) {
                    val row = spec[rowName]
                    list.add(BookingRowSpec(rowName, row))
                }
            }
        } else {
            // format the ticket seats
            if (bookingSessions[0] != null) {
                val spec = SeatUtils.prepareRowLineMap(booking.getSession(null).seats)
                for (rowName in spec.keys) {
                    val row = spec[rowName]
                    list.add(BookingRowSpec(rowName, row))
                }
            }
        }

        return list
    }

    override fun expand(rowSpec: BookingRowSpec) {
        // The expanded flag is stored on the spec itself, so it lasts as long as that spec object.
        rowSpec.expanded = true
    }

    override fun setup(booking: Booking) {
        this.booking = booking
        cinemaName = booking.cinema?.name.orEmpty()
        screenName = booking.getScreenName()
        // A booking whose canSwapSeats is null is treated as not allowing a swap.
        canSwapSeats = booking.canSwapSeats ?: false

        val seats = booking.getSession(null).seats
        // The label's plural form follows the number of seats returned by getSession(null), so one
        // seat and several seats get different wording.
        swapSeatsButtonText = stringResources.getPluralString(
            R.plurals.button_swap_seats_label, seats.size)

        this.seats = setupSeatSpecs(booking)
    }

    override fun swapSeatsClicked() {
        trackSwapSeatsOpened()
        // Passes the booking stored by the latest setup call.
        navigationController.showSwapSeats(booking)
    }
}
