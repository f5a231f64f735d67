/*
 * Prepares the display text and film images for a booking card that links to another booking's
 * detail, and opens that detail on request. setup must run before openBooking: it stores the
 * booking and fills the title, subtitle and two image URLs from the booking's session, while
 * openBooking records the stored booking's id as the selected booking and advances the shared
 * state machine.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData
import nz.co.garlerex.android.movie.abc.feature.application.DimensionResources
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import com.google.inject.Inject

class LinkedTicketBookingViewModelImpl @Inject constructor(
    private val dateFormatProvider: IDateFormatProvider,
    private val cdnUrlFactory: CdnUrlHelper,
    private val bookingDisplayData: IBookingDisplayData,
    private val stateMachineActions: IStateMachineActions,
    private val bookingCollectionService: IBookingCollectionService,
    private val dimensionResources: DimensionResources)
    : LinkedTicketBookingViewModel {

    override var subtitle: String? = null
    override var title: String? = null
    override var imageUrl: String? = null
    override var fallbackImageUrl: String? = null

    private var bookingId: String? = null
    private var session: Session? = null
    private var booking: Booking? = null

    override fun setup(booking: Booking) {
        this.booking = booking

        // The !! makes setup throw NullPointerException when getSession(null) returns null, so
        // only bookings that resolve to a session can be shown.
        val session = booking.getSession(null)!!
        this.title = session.film.title
        subtitle =
                dateFormatProvider.shortTime(session.showtime) +
                        ", " + dateFormatProvider.shortDate(session.showtime)

        // With a cinema the subtitle becomes "<cinema name>, <time>, <date>"; without one it stays
        // "<time>, <date>".
        if (session.cinema != null) {
            subtitle = "${session.cinema.name}, $subtitle"
        }

        bookingId = booking.vistaBookingId

        // Width and height both come from the same QR code height dimension, so the requested
        // image is square; the fallback URL differs only in asking for a placeholder.
        imageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(session.film.id, withPlaceHolder = false)
                .setSize(
                        dimensionResources.getDimensionPixelSize(R.dimen.booking_detail_deliveries_qrcode_height),
                        dimensionResources.getDimensionPixelSize(R.dimen.booking_detail_deliveries_qrcode_height))
                .toString()

        fallbackImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(session.film.id, withPlaceHolder = true)
                .setSize(
                        dimensionResources.getDimensionPixelSize(R.dimen.booking_detail_deliveries_qrcode_height),
                        dimensionResources.getDimensionPixelSize(R.dimen.booking_detail_deliveries_qrcode_height))
                .toString()
    }

    override fun openBooking() {
        // The selection is stored before the CONTINUE action so it is already in place when the
        // state machine moves on; calling this before setup throws on the null booking.
        bookingDisplayData.setSelectedBookingId(booking!!.vistaBookingId)

        stateMachineActions.next(Action.CONTINUE)
    }
}
