/*
 * Contract for collapsed cinema information: set up from a booking, exposing text and an expand
 * event stream.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.models.Booking

interface CinemaInformationCollapsedViewModel {
    val information: String
    fun expand()
    val expandEvent: Observable<Unit>
    fun setup(booking: Booking)
}
