/*
 * Has two entry points. The first inspects a confirm-order error response and may find nothing to
 * report; the second takes no input and always yields an exception for a failed external payment
 * start.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import nz.co.garlerex.android.movie.abc.feature.payments.errors.PaymentException
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderErrorResponse

/**
 * Turns a failed payment response into the payment exception shown to the user, or null when it
 * holds no error.
 */
interface PaymentErrorParser {

    fun checkPaymentResponseForErrors(response: ConfirmOrderErrorResponse): PaymentException?

    fun checkStartExternalPaymentResponseForErrors(): PaymentException
}
