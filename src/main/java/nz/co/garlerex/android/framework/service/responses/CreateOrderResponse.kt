/*
 * Holds the created order's body as its single, non-null property.
 */
package nz.co.garlerex.android.framework.service.responses

data class CreateOrderResponse(val order: CreateOrderResponseBody)
