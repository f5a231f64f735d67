/*
 * Implements the gift card operations over two REST clients. Apply and remove go through the
 * ticketing API, and balance checks go through the data API. Each call returns a Single whose
 * failures are rewritten by onErrorResumeNext into payment exceptions, so callers receive typed
 * errors instead of transport errors. Apply and remove map numeric status codes from a
 * VolleyError's network response. The balance check maps ResponseError status codes, then rejects
 * expired or empty cards after a successful response.
 */
package nz.co.garlerex.android.movie.abc.feature.giftcard

import com.android.volley.VolleyError
import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.ApplyGiftCardRequest
import nz.co.garlerex.android.framework.service.requests.GiftCardBalanceCheckRequest
import nz.co.garlerex.android.framework.service.requests.RemoveGiftCardRequest
import nz.co.garlerex.android.framework.service.responses.ApplyGiftCardResponse
import nz.co.garlerex.android.framework.service.responses.GiftCard
import nz.co.garlerex.android.movie.abc.feature.base.BaseService
import nz.co.garlerex.android.movie.abc.feature.payments.errors.BlockedGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.EmptyGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.ExpiredGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.InsufficientBalanceException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.InvalidAmountSpecifiedException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.InvalidGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.InvalidRequestDataException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.NoRemainingAmountException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.UnableToValidateGiftCardException
import nz.co.garlerex.android.movie.abc.feature.payments.errors.UnexpectedErrorException
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import java.util.concurrent.Callable

/**
 * Both clients are supplied by injection, and this class declares no other fields.
 */
class GiftCardServiceImpl @Inject constructor(
        private val restDataApi: RestDataV2Api,
        private val restTicketingApiImpl: IRestTicketingApi
        ) : BaseService(), GiftCardService {

    override fun applyGiftCard(userSessionId: String,
                               cardNumber: String,
                               pin: String,
                               cents: Long): Single<ApplyGiftCardResponse> {
        // The request is built from all four arguments, and the error handler then picks an
        // exception from the status code; every exception carries the card number. A VolleyError
        // without a network response gives a null code and falls to the else branch, as does any
        // non-Volley error, so both end as InvalidGiftCardException. For example, status 10103
        // becomes InsufficientBalanceException.
        return restTicketingApiImpl.applyGiftCard(ApplyGiftCardRequest(userSessionId, cardNumber, pin, cents))
                // Translate server error codes into payment exceptions
                .onErrorResumeNext { e ->
                    when (e) {
                        is VolleyError -> when (e.networkResponse?.statusCode) {
                            1 -> Single.error(UnexpectedErrorException(cardNumber))
                            4 -> Single.error(InvalidRequestDataException(cardNumber))
                            10100 -> Single.error(InvalidAmountSpecifiedException(cardNumber))
                            10101 -> Single.error(UnableToValidateGiftCardException(cardNumber))
                            10102 -> Single.error(ExpiredGiftCardException(cardNumber))
                            10103 -> Single.error(InsufficientBalanceException(cardNumber))
                            10104 -> Single.error(NoRemainingAmountException(cardNumber))
                            else -> Single.error(Callable { InvalidGiftCardException(cardNumber) })
                        }
                        else -> Single.error(Callable { InvalidGiftCardException(cardNumber) })
                    }
                }.map { it }
    }

    override fun removeGiftCard(userSessionId: String,
                                id: Int)
            : Single<ApplyGiftCardResponse> {
        // Uses the same status code table as applyGiftCard. The request carries only the session
        // and the applied card's id, so every exception is built with an empty card number.
        return restTicketingApiImpl.removeGiftCard(RemoveGiftCardRequest(userSessionId, id))
                .onErrorResumeNext { e ->
                    when (e) {
                        is VolleyError -> when (e.networkResponse?.statusCode) {
                            1 -> Single.error(UnexpectedErrorException(""))
                            4 -> Single.error(InvalidRequestDataException(""))
                            10100 -> Single.error(InvalidAmountSpecifiedException(""))
                            10101 -> Single.error(UnableToValidateGiftCardException(""))
                            10102 -> Single.error(ExpiredGiftCardException(""))
                            10103 -> Single.error(InsufficientBalanceException(""))
                            10104 -> Single.error(NoRemainingAmountException(""))
                            else -> Single.error(Callable { InvalidGiftCardException("") })
                        }
                        else -> Single.error(Callable { InvalidGiftCardException("") })
                    }
                }.map { it }
    }

    /**
     * Runs the lookup through BaseService.execute under a key built from the card number and pin,
     * with a null pin written as the text null; for example, card 1234 with no pin gives
     * balance-1234-null.
     */
    override fun getBalance(cardNumber: String, pin: String?) = execute("balance-$cardNumber-${pin ?: "null"}") {

        restDataApi.getGiftCardBalance(GiftCardBalanceCheckRequest(cardNumber, pin))
                .onErrorResumeNext { e -> when (e) {
                    is ResponseError -> when (e.statusCode) {
                        // Only ResponseError codes 401 and 429 mean a blocked card here. Any other
                        // code or error type becomes InvalidGiftCardException for this card
                        // number.
                        401, 429 -> Single.error(BlockedGiftCardException())
                        else -> Single.error(Callable { InvalidGiftCardException(cardNumber) })
                    }
                    else -> Single.error(Callable { InvalidGiftCardException(cardNumber) })
                } }
                .map {
                    // These checks run after the error handler, so exceptions thrown here reach
                    // the subscriber unchanged instead of becoming InvalidGiftCardException.
                    // Expiry is tested first, so an expired card with zero balance reports
                    // ExpiredGiftCardException. A card that is not expired with balanceInCents of
                    // 0 or below reports EmptyGiftCardException; otherwise the card is passed
                    // through.
                    if (it.expiry?.isBeforeNow.orFalse()) { throw ExpiredGiftCardException(cardNumber); } else
                    if (it.balanceInCents <= 0) { throw EmptyGiftCardException(cardNumber); } else
                    it
                }
    }
}
