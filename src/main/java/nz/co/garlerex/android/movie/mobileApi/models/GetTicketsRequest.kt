/*
 * Renames the constructor arguments into the property names that are sent. The first becomes
 * sessionId, orderId becomes userSessionId, clientClass becomes salesChannelFilter and
 * includeDiscounts becomes returnDiscountInfo.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * The ticket types of a film session. The first argument names the film session; the order is
 * known by its user session id, so orderId is what goes out as userSessionId.
 */
class GetTicketsRequest(
        userSessionId: String,
        orderId: String,
        clientClass: String?,
        val cinemaId: String,
        val isSystemToldToRefreshTicketList: Boolean,
        includeDiscounts: Boolean = false
) {
    val sessionId: String = userSessionId
    val userSessionId: String = orderId
    val salesChannelFilter: String? = clientClass
    val returnDiscountInfo: Boolean = includeDiscounts
    /**
     * Both flags are fixed at false, and callers cannot set them.
     */
    val includeProductCodeForVouchers: Boolean = false
    val includeOVVCompTickets: Boolean = false
}
