/*
 * Closed set of events raised during app launch; the classes carry their own payload, while the
 * singleton objects carry none.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.models.Booking

sealed class LaunchProcessEvents {
    /**
     * The booking list may be null, so receivers must tell a missing list apart from an empty one.
     */
    class BookingStoreUpdatedEvent(val bookings: List<Booking>?) : LaunchProcessEvents()
    class InviteFriendsLoading(val isLoading: Boolean) : LaunchProcessEvents()
    object UserSessionTokenRetrieved : LaunchProcessEvents()
    class UnexpectedError(val throwable: Throwable) : LaunchProcessEvents()

    class InitialFilterReady(val isReady: Boolean) : LaunchProcessEvents()
    object UnrecoverableLoginError : LaunchProcessEvents()

}
