/*
 * Failure categories for member creation: network, existing member, login, validation and
 * unsupported cases.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

enum class LoyaltyCreateMemberExceptionReason {
    NETWORK_ERROR,
    MEMBER_EXISTS,
    USERNAME_IN_USE,
    UNKNOWN,
    LOGIN_FAILURE_NETWORK,
    LOGIN_FAILURE_UNKNOWN,
    VALIDATION_FAILURE,
    LOYALTY_UNSUPPORTED
}
