/*
 * Failure categories for a password change, carried by UpdateMemberPasswordException.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword

enum class UpdateMemberPasswordExceptionReason {
    NETWORK_ERROR,
    ORIGINAL_PASSWORD_INCORRECT,
    NEW_PASSWORD_IS_OLD_PASSWORD,
    VALIDATION_ERROR,
    UNKNOWN
}
