/*
 * Carries the cinema id and user session id returned for an order.
 */
package nz.co.garlerex.android.framework.service.responses

data class CreateOrderResponseBody(val cinemaId: String, val userSessionId: String)
