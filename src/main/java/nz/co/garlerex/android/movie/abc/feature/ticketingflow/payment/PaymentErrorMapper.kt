/*
 * Extension functions that convert between payment exceptions and PaymentError values in both
 * directions. Either direction can give null when there is nothing to map.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import nz.co.garlerex.android.movie.abc.feature.payments.PaymentError
import nz.co.garlerex.android.movie.abc.feature.payments.errors.PaymentException
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

/**
 * Yields null when the receiver, its errorCode or its message is null; otherwise copies both into
 * a PaymentError with a null third argument.
 */
internal fun PaymentException?.toPaymentError(): PaymentError? {
    if (this?.errorCode == null ||
            this.message == null) {
        return null
    }

    return PaymentError(this.errorCode, this.message, null)
}

/**
 * Only PaymentDeclined, PostChargeCommitError and UnexpectedError map to a reason; any other
 * result code, OK included, gives null.
 */
internal fun PaymentError.toPaymentException(): PaymentException? {
    return when (resultCode) {
        ResultCode.PaymentDeclined -> PaymentException(PaymentException.Reason.PAYMENT_DECLINED)
        ResultCode.PostChargeCommitError -> PaymentException(PaymentException.Reason.POST_CHARGE_ERROR)
        ResultCode.UnexpectedError -> PaymentException(PaymentException.Reason.UNEXPECTED_ERROR)
        else -> null
    }
}
