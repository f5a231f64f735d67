/*
 * Contract for the add-card screen: call initialise with the ticket type first, then submit card
 * numbers; outcomes arrive through the observable streams rather than return values.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import io.reactivex.Observable

interface ThirdPartyAddCardViewModel {
    val dismiss: Observable<Unit>
    val isValidating: Observable<Boolean>
    val cardValidationResult: Observable<ThirdPartyCardValidationResult>
    val cardNumberInput: Observable<String>
    val errors: Observable<String>

    fun initialise(ticketTypeCode: String, loyaltyRecognitionId: String?)
    fun submit(cardNumber: String)
}
