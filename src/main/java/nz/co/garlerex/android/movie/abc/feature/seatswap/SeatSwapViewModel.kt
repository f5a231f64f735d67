/*
 * Declares the seat swap screen's state as Rx observables: seat summary, alerts, button text, page
 * status, progress, success message, enablement and title. It receives booking, cinema and login
 * inputs through initialise, and the swap request through swapSeatsClicked.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import io.reactivex.Observable

interface SeatSwapViewModel : BaseSeatMapViewModel {
    val selectedSeatsInformation: Observable<String>
    val showAlert: Observable<DialogInfo>
    val buttonText: Observable<String>
    val seatPageStatus: Observable<SeatMapPageStatus>
    val seatSwapInProgress: Observable<Boolean>
    val seatSwapSuccess: Observable<String>
    val seatSwapEnabled: Observable<Boolean>
    val title: Observable<String>

    fun swapSeatsClicked()
    fun initialise(bookingId: String, cinemaID: String, isMemberLoggedIn: Boolean)
}
