/*
 * Mutable holder for one payment's card, bank, token and wallet details plus its outcome, with
 * money held as whole cents and a status taken from short codes in the companion.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Every property has a default, so an empty instance can be built and filled in step by step;
 * being a data class, equality and copy cover every listed property, card fields included.
 */
data class PaymentInfoEntity (
    var bankReference: String? = null,
    var bankTransactionNumber: String? = null,
    var billFullOutstandingAmount: Boolean = false,
    var billingValueCents: Int = 0,
    var cardBalance: Int = 0,
    var cardCVC: String? = null,
    var cardExpiryMonth: String? = null,
    var cardExpiryYear: String? = null,
    var cardHash: String? = null,
    var cardIssueNumber: String? = null,
    var cardNumber: String? = null,
    var cardType: String? = null,
    var cardValidFromMonth: String? = null,
    var cardValidFromYear: String? = null,
    var memberId: String? = null,
    var paymentErrorCode: String? = null,
    var paymentErrorDescription: String? = null,
    var paymentToken: String? = null,
    var paymentTokenType: String? = null,
    var refundPaymentMethod: String? = null,
    var paymentConnectorParameters: List<NameValuePair>? = null,
    var paymentStatus: String? = null,
    var paymentSystemId: String? = null,
    var paymentTenderCategory: String? = null,
    var paymentValueCents: Int = 0,
    var saveCardToWallet: Boolean = false,
    var useAsBookingRef: Boolean = false,
    var walletAccessToken: String? = null
) {
    /**
     * Status codes are plain vals rather than const, so callers read them through the companion
     * instance at runtime.
     */
    companion object {
        val PAID = "P"
        val DECLINED = "D"
        val PAID_AND_MAJIC = "VSS"
        val FAILED = "F"
        val VOID = "V"
        val VOID_FAILED = "VF"
        val NOT_REQUIRED = "NA"
    }
}
