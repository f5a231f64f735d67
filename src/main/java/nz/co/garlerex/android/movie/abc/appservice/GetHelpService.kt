/*
 * Contract for sending help requests, either for a booking or for a cinema session and seat, for
 * checking whether a new request may be made, and for keeping the draft form.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import nz.co.garlerex.android.movie.mobileApi.models.DeliverySeatInfoEntity

import io.reactivex.Completable

interface GetHelpService {
    val isGetHelpAvailable: Boolean
    fun getHelp(getHelpModel: GetHelpModel, booking: Booking, sendPushToken: Boolean = true): Completable

    fun getHelp(getHelpModel: GetHelpModel, cinemaId: String, sessionId: String, seat: DeliverySeatInfoEntity): Completable

    fun retrieveGetHelpForm(): GetHelpModel?
    fun updateGetHelpForm(form: GetHelpModel)
}
