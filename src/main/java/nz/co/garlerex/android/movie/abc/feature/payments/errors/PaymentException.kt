/*
 * Describes a failed payment as a Reason plus optional result codes and a message. The companion
 * factories each fix the Reason and fill only the fields that case uses.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.errors

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

/**
 * As a data class, two instances with equal fields compare equal.
 */
data class PaymentException(
    val reason: Reason,
    val errorCode: ResultCode? = null,
    val extendedResultCode: ExtendedResultCode? = null,
    val paymentErrorCode: String? = null,
    override val message: String? = null
) : Exception(message) {

    companion object {
        /**
         * Leaves extendedResultCode null; postChargeError below does the same.
         */
        fun paymentDeclined(resultCode: ResultCode, paymentErrorCode: String? = null, message: String?) =
            PaymentException(
                reason = Reason.PAYMENT_DECLINED,
                errorCode = resultCode,
                paymentErrorCode = paymentErrorCode,
                message = message)

        fun postChargeError(resultCode: ResultCode, paymentErrorCode: String? = null, message: String?) =
            PaymentException(
                reason = Reason.POST_CHARGE_ERROR,
                errorCode = resultCode,
                paymentErrorCode = paymentErrorCode,
                message = message)

        /**
         * Leaves paymentErrorCode null; only this case carries an ExtendedResultCode.
         */
        fun unexpectedError(resultCode: ResultCode, extendedResultCode: ExtendedResultCode, message: String?) =
            PaymentException(
                reason = Reason.UNEXPECTED_ERROR,
                errorCode = resultCode,
                extendedResultCode = extendedResultCode,
                message = message)
    }

    enum class Reason {
        UNEXPECTED_ERROR,
        PAYMENT_DECLINED,
        POST_CHARGE_ERROR
    }
}
