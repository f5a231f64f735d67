/*
 * Sends help requests to the mobile API and limits how often they can be made. Both public getHelp
 * overloads build a GetHelpRequest from the form's topic and comment, the logged-in loyalty member
 * id and the device language. They then pass it to the private getHelp, which records the current
 * time on success. The booking overload first resolves seat details, possibly by loading a parent
 * booking. isGetHelpAvailable decides from the repository's expiry date, and the form methods pass
 * straight to the repository.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.google.inject.Inject

import java.util.Locale

import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpRepository
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import nz.co.garlerex.android.movie.abc.utils.asCompletable
import nz.co.garlerex.android.movie.abc.utils.getSessionId
import nz.co.garlerex.android.movie.mobileApi.models.DeliverySeatInfoEntity
import nz.co.garlerex.android.movie.mobileApi.models.GetHelpRequest
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.PushNotificationSubscriptionV2Response
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

import io.reactivex.Completable
import org.joda.time.DateTime
import unnamed.HelpTopic
import unnamed.MobileWalletProvider
import io.reactivex.Single

class GetHelpServiceImpl @Inject constructor(
        private val mobileApi: MobileApi,
        private val loyaltyService: LoyaltyService,
        private val pushService: PushService,
        private val getHelpRepository: GetHelpRepository,
        private val bookingsRepository: BookingsRepository
) : GetHelpService {

    /**
     * This is read on each access, so a locale change is picked up; for example, an English New
     * Zealand locale gives "en-NZ".
     */
    private val language: String
        get() = Locale.getDefault().toLanguageTag()


    /**
     * This request has no booking id and always attaches the push subscription, with the caller's
     * seat sent as is.
     */
    override fun getHelp(getHelpModel: GetHelpModel, cinemaId: String, sessionId: String, seat: DeliverySeatInfoEntity): Completable {
        val helpRequest = GetHelpRequest(
                null,
                sessionId,
                loyaltyService.loyaltyMember?.memberId,
                getHelpModel.helpTopic.ConvertString(),
                getHelpModel.userComment,
                language,
                PushNotificationSubscriptionV2Response(pushService.registrationId, MobileWalletProvider.Google.toString()),
                seat,
        )

        return getHelp(helpRequest, cinemaId)
    }


    /**
     * Seat details come from the booking's delivery info when present. For a linked booking they
     * come from the first seat of the parent booking's first session, and otherwise from the
     * booking's own first seat. Only the first case carries column and row indices.
     */
    private fun getDeliveryInfo(booking: Booking): Single<DeliverySeatInfoEntity> {
        return if (booking.deliveryInfo != null) {
            with(booking.deliveryInfo!!) {
                Single.just(DeliverySeatInfoEntity(row, seatNumber, areaNumber, columnIndex, rowIndex))
            }
        } else if (booking.isLinkedBooking) {
            // The parent lookup passes a loyalty id only for a logged-in member and null
            // otherwise.
            val loyaltyId = if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null
            bookingsRepository
                    .getParentBooking(booking.vistaBookingId, loyaltyId)
                    .map {
                        // The seat is read from the loaded parent booking's first seat.
                        val seatInfo = it.sessions[0].seats
                        DeliverySeatInfoEntity(
                                seatInfo[0]?.rowLabel,
                                seatInfo[0]?.seatLabel,
                                seatInfo[0]?.areaName?.toInt(),
                                null,
                                null)
                    }
        } else {
            val seatInfo = booking.sessions[0].seats
            Single.just(DeliverySeatInfoEntity(
                    seatInfo[0]?.rowLabel,
                    seatInfo[0]?.seatLabel,
                    seatInfo[0]?.areaName?.toInt(),
                    null,
                    null))
        }
    }

    /**
     * The request is built only once the seat details arrive, so a failed parent lookup fails the
     * Completable without calling the API. When sendPushToken is false, no push subscription is
     * sent.
     */
    override fun getHelp(getHelpModel: GetHelpModel, booking: Booking, sendPushToken: Boolean): Completable {
        val cinemaId = booking.cinema.id
        return getDeliveryInfo(booking)
                .flatMapCompletable { deliverySeatInfoEntity ->
                    val helpRequest = GetHelpRequest(
                            booking.vistaBookingId,
                            booking.getSessionId(),
                            loyaltyService.loyaltyMember?.memberId,
                            getHelpModel.helpTopic.ConvertString(),
                            getHelpModel.userComment,
                            language,
                            if (sendPushToken) PushNotificationSubscriptionV2Response(pushService.registrationId, MobileWalletProvider.Google.toString()) else null,
                            deliverySeatInfoEntity
                    )

                    getHelp(helpRequest, cinemaId)
                }
    }

    /**
     * Besides answering, this getter overwrites the stored form with an UNAVAILABLE topic and an
     * empty comment while the ten minutes have not yet passed.
     */
    override val isGetHelpAvailable: Boolean
        get() {
            val expiryDate = getHelpRepository.getExpiryDate()
            if (expiryDate != null) {
                // A new request is only allowed 10 minutes after the stored expiry date
                if (expiryDate.plusMinutes(10).isAfterNow) {
                    getHelpRepository.update(GetHelpModel(HelpTopic.UNAVAILABLE, ""))
                }
            }
            // Example: with an expiry of 12:00 and a time of 12:05, 12:10 is still ahead, so the
            // form is overwritten and the result is false. At 12:11 nothing is written and the
            // result is true.
            return expiryDate == null || expiryDate.plusMinutes(10).isBeforeNow
        }

    override fun retrieveGetHelpForm(): GetHelpModel? {
        return getHelpRepository.getHelpModel()
    }

    override fun updateGetHelpForm(form: GetHelpModel) {
        getHelpRepository.update(form)
    }

    /**
     * Only completion updates the stored time; an API error leaves it unchanged, so a failed
     * request does not block the next one.
     */
    private fun getHelp(request: GetHelpRequest, cinemaId: String): Completable {
        return asCompletable { this.mobileApi.getHelp(request, cinemaId) }
                .doOnComplete { getHelpRepository.updateTime(DateTime.now()) }
    }
}
