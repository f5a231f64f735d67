/*
 * Mutable holder for a booked session's film, times and seat position; every field defaults to
 * null, so it can be filled in piece by piece.
 */
package nz.co.garlerex.android.movie.abc.models

import org.joda.time.DateTime

data class BookingDeliveryInfo(
    var sessionId: String? = null,

    var filmTitle: String? = null,
    var showtime: DateTime? = null,
    var endShowtime: DateTime? = null,

    var screen: String? = null,
    var area: String? = null,
    var row: String? = null,
    var seatNumber: String? = null,
    var areaNumber: Int? = null,
    var columnIndex: Int? = null,
    var rowIndex: Int? = null,
    )
