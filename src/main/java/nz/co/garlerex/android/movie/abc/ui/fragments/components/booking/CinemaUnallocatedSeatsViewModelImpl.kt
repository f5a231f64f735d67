/*
 * Publishes a "cinema, screen" label for a booking with unallocated seats through an observable
 * field, recomputed on each setup call. A missing cinema name becomes empty. When findScreenName
 * returns an empty string, only the cinema name is shown.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.utils.findScreenName

class CinemaUnallocatedSeatsViewModelImpl : CinemaUnallocatedSeatsViewModel {
    override val cinemaAndScreenName: ObservableField<String> = ObservableField()

    private fun updateCinemaAndScreenName(booking: Booking) {
        val cinemaName: String = booking.cinema?.name.orEmpty()
        val screenName: String = booking.findScreenName()

        val text: String = if (screenName.isEmpty()) {
            cinemaName
        } else {
            "$cinemaName, $screenName"
        }

        cinemaAndScreenName.set(text)
    }

    override fun setup(booking: Booking) {
        updateCinemaAndScreenName(booking)
    }
}
