package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import nz.co.garlerex.android.movie.abc.feature.seatswap.BaseSeatMapViewModel
import io.reactivex.Observable as LoyaltyDataObservable

/**
 * Seat-map screen state for the seat-first flow, shared with the view as observable events.
 */
interface SeatFirstSeatMapViewModel : BaseSeatMapViewModel {
    val orderCancelEvent: LoyaltyDataObservable<Unit>
    val showAlert: LoyaltyDataObservable<DialogInfo>
    val pageStatus: LoyaltyDataObservable<SeatMapPageStatus>
    val orderSeatsSuccess: LoyaltyDataObservable<Unit>
    val continueButtonInProgress: LoyaltyDataObservable<Boolean>
    val continueEnabled: LoyaltyDataObservable<Boolean>
    val showErrorToast: LoyaltyDataObservable<String>
    /**
     * Meant to be called before the other members are used, so that the page status and seat map
     * get loaded.
     */
    fun initialise()
    fun back()
    /**
     * Continues to ticket selection once the chosen seats have been placed on the order.
     */
    fun next()
}
