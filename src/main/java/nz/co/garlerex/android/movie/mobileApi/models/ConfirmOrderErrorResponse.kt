/*
 * Only result is required and every field is mutable; as a data-class member, the payment array is
 * compared by reference in equals.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConfirmOrderErrorResponse(
        var result: ResultCode,
        var vistaTransNumber: String?,
        var paymentInfoCollection: Array<PaymentInfoEntity>? = null,
        var extendedResultCode: ExtendedResultCode? = null,
        var errorDescription: String? = null)
