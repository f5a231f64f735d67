/*
 * Applies ticket discounts through the REST ticketing API and maps the reply into a domain Order.
 * applyDiscounts sends through sendWithRetry, which supplies a session token whose orderSessionId
 * becomes the request's user session id. The request is built inside that lambda, so every call of
 * the lambda gets a new request from the connectivity settings. A reply without an order, or with
 * a result other than OK, fails the Single with CannotOrderDiscountException, which carries the
 * reply's extended result code.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow

import com.google.inject.Inject

import nz.co.garlerex.android.framework.service.requests.ApplyDiscountsRequest
import nz.co.garlerex.android.framework.service.responses.ApplyDiscountsResponse
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import io.reactivex.Single
import unnamed.TicketDiscount

class DiscountsRepositoryImpl @Inject constructor(
    private val connectivitySettings: ConnectivitySettings,
    private val restTicketingApi: IRestTicketingApi,
    private val userSessionManager: UserSessionManager
) : DiscountsRepository {

    private fun getApplyDiscountsRequest(
        tickets: List<TicketDiscount>,
        userSessionId: String?
    ): ApplyDiscountsRequest =
        (RequestFactory.create(ApplyDiscountsRequest::class.java, connectivitySettings) as ApplyDiscountsRequest).apply {
            // Set to true; applyDiscounts fails unless the reply carries an Order.
            ReturnOrder = true
            UserSessionId = userSessionId
            TicketDiscounts = tickets.toTypedArray()
        }

    override fun applyDiscounts(ticketDiscounts: List<TicketDiscount>): Single<Order> {
        return userSessionManager.sendWithRetry<ApplyDiscountsResponse> { token: UserSessionToken ->
            restTicketingApi.applyDiscount(getApplyDiscountsRequest(ticketDiscounts, token.orderSessionId))
        }.map { response: ApplyDiscountsResponse ->
            if (response.Order == null || response.Result != ResultCode.OK) {
                // Throwing inside map becomes an onError on the returned Single and does not
                // escape to the caller.
                throw CannotOrderDiscountException(response.ExtendedResultCode)
            }
            response.Order.toDomain()
        }
    }
}
