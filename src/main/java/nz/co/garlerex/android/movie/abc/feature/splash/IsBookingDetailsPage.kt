/*
 * A predicate that is true only when a destination is a BookingDetailsPage.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object IsBookingDetailsPage : (MainRootDestination) -> Boolean {
    override fun invoke(dest: MainRootDestination): Boolean = dest is MainRootDestination.BookingDetailsPage
}
