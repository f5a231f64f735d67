/*
 * Pairs each voucher state constant with its PascalCase status string, kept in the status
 * property.
 */
package nz.co.garlerex.android.framework.service.responses

enum class VoucherStatus (val status : String) {
    NOTISSUED("NotIssued"),
    ISSUED("Issued"),
    ISSUEREFUNDED("IssueRefunded"),
    REDEEMED("Redeemed"),
    REDEEMREFUNDED("RedeemRefunded"),
    PARTIALLYREDEEMED("PartiallyRedeemed"),
    EXPIRED("Expired"),
    UNKNOWN("Unknown")
}
