/*
 * Declares a booking's pickup section: setup fills the pickup number and may signal visibility
 * changes.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking
import io.reactivex.Observable

interface PickupViewModel {
    val visibilityChangedEvent: Observable<Boolean>
    var pickUpNumber: String

    fun setup(booking: Booking)
}
