package nz.co.garlerex.android.movie.abc.ui.fragments.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.utils.buildScreenAndSeatInfo

/**
 * Shows the film and session of a booking: title, showtime and, when asked, cinema and seats.
 */
class FilmTicketDetailView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val sessionView = TextView(context)
    private val placeView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(sessionView)
        addView(placeView)
    }

    /**
     * Fills the view from the locally stored booking; without it the view stays empty.
     *
     * @param sessionId  the session of the booking to show, or null for its first session
     * @param showCinema adds the cinema's name
     * @param showSeats  adds the screen and seats
     */
    fun newInstanceForBooking(vistaBookingId: String, sessionId: String?, showCinema: Boolean, showSeats: Boolean) {
        val injector = Injection.getInjector()
        val booking = injector.getInstance(BookingsRepository::class.java).getLocalBooking(vistaBookingId) ?: return
        val session = booking.getSession(sessionId) ?: return
        val dateFormatProvider = injector.getInstance(IDateFormatProvider::class.java)

        titleView.text = session.film?.title
        sessionView.text = "${dateFormatProvider.mediumDate(session.showtime)}, ${dateFormatProvider.shortTime(session.showtime)}"

        val place = mutableListOf<String>()
        if (showCinema) {
            session.cinema?.name?.let { place.add(it) }
        }
        if (showSeats) {
            place.add(booking.buildScreenAndSeatInfo(injector.getInstance(StringResources::class.java)))
        }
        placeView.text = place.joinToString(", ")
        placeView.visibility = if (place.isEmpty()) GONE else VISIBLE
    }
}
