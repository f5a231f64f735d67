/*
 * Declares what a seat-first seat map screen exposes on top of BaseSeatMapViewModel. It offers Rx
 * streams for alerts, page status, progress and navigation outcomes, plus initialise, back and
 * next actions for the view to call.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import nz.co.garlerex.android.movie.abc.feature.seatswap.BaseSeatMapViewModel
import io.reactivex.Observable

interface SeatFirstSeatMapViewModel : BaseSeatMapViewModel {
    val orderCancelEvent: Observable<Unit>
    val showAlert: Observable<DialogInfo>
    val pageStatus: Observable<SeatMapPageStatus>
    val orderSeatsSuccess: Observable<Unit>
    val continueButtonInProgress: Observable<Boolean>
    /**
     * Emits whether the continue action may be used.
     */
    val continueEnabled: Observable<Boolean>
    val showErrorToast: Observable<String>
    fun initialise()
    fun back()
    fun next()
}
