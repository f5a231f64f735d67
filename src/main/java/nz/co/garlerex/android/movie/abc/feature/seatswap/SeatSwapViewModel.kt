package nz.co.garlerex.android.movie.abc.feature.seatswap

import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import io.reactivex.Observable as LoyaltyDataObservable

/**
 * Seat map screen state for swapping seats in an existing booking.
 */
interface SeatSwapViewModel : BaseSeatMapViewModel {
    val selectedSeatsInformation: LoyaltyDataObservable<String>
    val showAlert: LoyaltyDataObservable<DialogInfo>
    val buttonText: LoyaltyDataObservable<String>
    val seatPageStatus: LoyaltyDataObservable<SeatMapPageStatus>
    val seatSwapInProgress: LoyaltyDataObservable<Boolean>
    val seatSwapSuccess: LoyaltyDataObservable<String>
    val seatSwapEnabled: LoyaltyDataObservable<Boolean>
    val title: LoyaltyDataObservable<String>

    fun swapSeatsClicked()
    /**
     * Needs the booking and cinema IDs to load the booking whose seats are swapped.
     */
    fun initialise(bookingId: String, cinemaID: String, isMemberLoggedIn: Boolean)
}
