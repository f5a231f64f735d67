package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import io.reactivex.Observable as LoyaltyDataObservable

/**
 * initialise must run before submit, because submit reads the ticket type code stored there.
 */
interface ThirdPartyAddCardViewModel {
    val dismiss: LoyaltyDataObservable<Unit>
    val isValidating: LoyaltyDataObservable<Boolean>
    val cardValidationResult: LoyaltyDataObservable<ThirdPartyCardValidationResult>
    val cardNumberInput: LoyaltyDataObservable<String>
    val errors: LoyaltyDataObservable<String>

    fun initialise(ticketTypeCode: String, loyaltyRecognitionId: String?)
    fun submit(cardNumber: String)
}
