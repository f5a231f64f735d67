/*
 * Holds an available count and an optional payment value in cents.
 */
package nz.co.garlerex.android.framework.service.responses

data class PaymentRedemptionInfo(val available: Int, val paymentValueInCents: Int?)
