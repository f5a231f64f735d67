/*
 * Maps the integer result codes of Connect calls to named constants, and findByAbbr turns a
 * received number back into one.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Result of a Connect (RESTData, RESTTicketing, RESTLoyalty) call. The numbers are the ones
 * ExtendedResultCode gives the same names; LoyaltyUserAlreadyRegistered has no counterpart there
 * and takes the next free value. Any other number reads as Unknown.
 */
enum class ResultCode(val value: Int) {
    OK(0),
    UnexpectedError(1),
    SeatsUnavailable(8),
    PaymentDeclined(12),
    PostChargeCommitError(14),
    MemberNotFound(17),
    MemberPasswordIncorrect(18),
    LoyaltyUserNameAlreadyExists(20),
    LoyaltyNotSupportedAtCinema(21),
    MemberEmailIncorrect(22),
    NoLoyaltyMember(34),
    ExternalCardWalletUnavailable(98),
    LoyaltyUserAlreadyRegistered(99),
    Unknown(-1);

    companion object {
        /**
         * This is a linear scan of all constants, so an unmatched code such as 5 gives Unknown. A
         * code of -1 also gives Unknown, because that constant's own value is -1.
         */
        @JvmStatic
        fun findByAbbr(abbr: Int): ResultCode = values().firstOrNull { it.value == abbr } ?: Unknown
    }
}
