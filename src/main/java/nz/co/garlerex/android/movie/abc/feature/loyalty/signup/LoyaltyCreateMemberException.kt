/*
 * Signals a failed member creation with a reason category and an optional message.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

class LoyaltyCreateMemberException(val reason: LoyaltyCreateMemberExceptionReason, message: String = "") : Exception(message)
