package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking
import io.reactivex.Observable as LoyaltyDataObservable

/**
 * The view hides the pickup section when visibilityChangedEvent emits false.
 */
interface PickupViewModel {
    val visibilityChangedEvent: LoyaltyDataObservable<Boolean>
    var pickUpNumber: String

    fun setup(booking: Booking)
}
