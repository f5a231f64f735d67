/*
 * Closed set of screens and dialogs the main view can be sent to; each case fixes whether it is a
 * final destination, and several carry the booking id, URL, login method or push message needed to
 * open it.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushMessageInfo

/**
 * Defaults to false, so only cases that pass true count as final; all dialogs, login pages and
 * selection steps stay non-final.
 */
sealed class MainRootDestination(val isFinalDestination: Boolean = false) {
    object HomePage : MainRootDestination(true)
    object MovieList : MainRootDestination(true)
    object CinemaList : MainRootDestination(true)
    object FoodPage : MainRootDestination(true)
    object LoyaltyDetails : MainRootDestination(true)
    class LoyaltyMessageDetails(val notificationDestination: PushMessageInfo) : MainRootDestination(true)
    object AnalyticsOptInOptionsDialog : MainRootDestination()
    object InviteFriendTicketList : MainRootDestination(true)
    object InviteFriendSeatMap : MainRootDestination(true)
    object ForceCinemasSelection : MainRootDestination()
    object TerritorySelection : MainRootDestination()
    class BookingDetailsPage(val bookingId: String) : MainRootDestination(true)
    class ShowUpcomingBookingDialog(val bookingId: String) : MainRootDestination()
    class OptionalLoginPage(val loginMethod: LoginMethod) : MainRootDestination()
    class ForceLoginPage(val loginMethod: LoginMethod) : MainRootDestination()
    class ForceAppUpdateDialog(val url: String?) : MainRootDestination()
    class RecommendAppUpdateDialog(val url: String?) : MainRootDestination()
}
