/*
 * Declares access to third-party subscription cards: naming and listing cards, validating member
 * tickets for a ticket type, quantity and barcode, and reading and storing saved card numbers per
 * member. Validation, saved-number lookup and storing return Rx Single or Completable, while the
 * naming and listing calls return synchronously.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.responses.ValidateMemberTicketResponse
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType
import io.reactivex.Completable

interface ThirdPartyService {
    fun getNameForSubscriptionCardNumber(cardNumber: String): String

    fun getAllSubscriptionCards(tempFromServiceIds: List<Int>?): List<ThirdPartySavedCardViewData>

    fun getFriendSharedSubscriptionCards(tempFromServiceIds: List<Int>?): List<ThirdPartySavedCardViewData>

    fun validateMemberTickets(ticketType: TicketType, quantity: Int, barcode: String): Single<ValidateMemberTicketResponse>

    fun getSavedCardNumbers(currentMemberId: String?): Single<List<String>>

    fun storeCard(cardNumber: String, memberId: String): Completable

    /**
     * Built with no message, so its message is null and the saved-cards view model shows its
     * fallback connection string for it.
     */
    class NetworkError : Exception()
}
