/*
 * Exposes a saved third-party card picker as Rx streams: state streams for the card list and
 * add-card availability, and event streams for dismissal, errors and add-card requests. initialise
 * supplies the cards and ticket identity that submit later validates against.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData

interface ThirdPartySavedCardsViewModel {

    val savedCards: Observable<List<ThirdPartySavedCardViewData>>
    val addNewCardEnabled: Observable<Boolean>

    val dismiss: Observable<Unit>
    val errors: Observable<String>
    val addNewCard: Observable<Unit>

    fun addNewCard()
    fun initialise(savedCards: List<ThirdPartySavedCardViewData>, ticketTypeCode: String, loyaltyRecognitionId: String?)
    fun submit(cardNumber: String)
}
