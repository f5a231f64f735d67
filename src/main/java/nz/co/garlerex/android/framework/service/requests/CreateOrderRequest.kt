/*
 * Immutable single-field value carrying one cinema id string, compared by that field.
 */
package nz.co.garlerex.android.framework.service.requests

data class CreateOrderRequest(
    val cinemaId: String
)
