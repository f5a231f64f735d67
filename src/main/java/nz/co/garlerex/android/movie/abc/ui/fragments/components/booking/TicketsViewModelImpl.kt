/*
 * Builds the ticket list, price list and loyalty-points text shown for a booking. setup takes the
 * cinema id from the booking, then uses only the first session. It passes that session's tickets
 * to the shared formatters along with the booking-fee setting.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.formatting.TicketDisplayFormatting
import nz.co.garlerex.android.movie.abc.models.Booking

internal class TicketsViewModelImpl @Inject constructor(
    private val stringResources: StringResources,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter,
    private val numberFormatHelper: NumberFormatHelper,
    private val ticketingSettings: TicketingSettings
) : TicketsViewModel {

    override lateinit var pickUpNumber: String

    override lateinit var ticketLoyaltyPoints: String

    override lateinit var ticketsString: String

    override lateinit var totalPurchasedPrice: String

    override fun setup(booking: Booking) {
        val cinemaId = booking.cinema?.id
        // Hides the parameter with the first session; a booking with no sessions makes this index
        // throw.
        val booking = booking.sessions[0]

        val tickets = booking.tickets
        // ticketsString is set only when the session has at least one ticket.
        if (!tickets.isNullOrEmpty()) {
            this.ticketsString = TicketDisplayFormatting.getTicketListForDisplay(this.stringResources, tickets, "\n")
        }

        // Each price goes on its own line and is formatted for this cinema; the setting tells
        // whether the booking fee applies to ticket prices.
        this.totalPurchasedPrice = TicketDisplayFormatting.getTicketPriceListForDisplay(
            tickets, this.currencyDisplayFormatting, cinemaId, "\n", ticketingSettings.applyBookingFeeToTicketPrice()
        )

        val value = booking.ticketLoyaltyPoints
        // Exactly 0.0 points gives an empty string, so nothing is shown; any other value, such as
        // 12.0, is formatted into ticket_points_format.
        ticketLoyaltyPoints = if (value == 0.0) {
            ""
        } else {
            stringResources.getString(R.string.ticket_points_format, numberFormatHelper.formatPointsValue(value))
        }
    }
}
