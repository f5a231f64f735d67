/*
 * A mutable holder that is filled field by field before the order is confirmed. Every property
 * starts null or false, so anything not set stays that way when the request is sent.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Completes the order of a user session: who the customer is, how the order is paid, which print
 * stream comes back and, for pickup orders, where to notify the customer.
 */
class ConfirmOrderRequest {
    var optionalClientClass: String? = null
    var optionalClientId: String? = null
    var userSessionId: String? = null
    var optionalMemberId: String? = null
    var customerName: String? = null
    var customerEmail: String? = null
    var customerPhone: String? = null
    var customerZipCode: String? = null
    var printStreamType: String? = null
    var printTemplateName: String? = null
    /**
     * Decides whether the print stream named by printStreamType and printTemplateName comes back
     * in the answer.
     */
    var returnPrintStream: Boolean = false
    /**
     * This is false unless the caller sets it, as is optionalReturnMemberBalances.
     */
    var performPayment: Boolean = false
    var optionalReturnMemberBalances: Boolean = false
    var paymentInfoCollection: Array<PaymentInfoEntity>? = null
    var notificationInfo: NotificationInfoEntity? = null
    var tags: Array<String>? = null
}
