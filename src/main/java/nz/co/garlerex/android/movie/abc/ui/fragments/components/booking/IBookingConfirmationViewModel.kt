/*
 * Declares what a booking-confirmation view model exposes: observable rows, refresh state,
 * refreshed and updating event streams, linked-booking flags, and child view models for starting
 * an order and for the floating button bar. setup takes a string and returns a Disposable for the
 * caller to manage. refresh and checkForUpdate return nothing, so their results can only reach
 * callers through the exposed observables.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar.IFloatingButtonBarViewModel
import nz.co.garlerex.android.movie.abc.models.Booking
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

interface IBookingConfirmationViewModel {
    val rowModels: ObservableList<Any>
    val startMyOrderViewModel: IBookingInfoStartMyOrderViewModel
    val refreshing: ObservableBoolean
    val refreshedEvent: Observable<Booking>
    val updatingEvent: Observable<Boolean>
    val isLinkedBooking: Boolean
    val shouldShowLinkedPurchases: Boolean
    val menuBarViewModel: IFloatingButtonBarViewModel

    fun setup(putExtra: String): Disposable

    fun refresh()
    fun checkForUpdate()
}
