/*
 * Event named Booking Complete, sending the flow, the number of days booked in advance, the ticket
 * and concession counts and a loyalty-or-guest label as five properties.
 */
package nz.co.garlerex.android.movie.abc.analytics

class  BookingCompleteAnalyticsEvent(val flow: String, val bookedDaysAdvance: Int, val ticketsCount: Int, val concessionsCount: Int, val loyaltyOrGuest: String) : VistaAnalyticsEvent {
    override val name: String get() = "Booking Complete"
    override val properties: Map<String, Any> get() =
        mapOf("Flow" to flow,
              "Booked Days Advance" to bookedDaysAdvance,
              "Number Of Tickets" to ticketsCount,
              "Number Of Concessions" to concessionsCount,
              "Loyalty Member or Guest" to loyaltyOrGuest)
}
