/*
 * An exception that carries a LoyaltyTokenExceptionReason and passes no message or cause to
 * Exception.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

class LoyaltyTokenException(val reason: LoyaltyTokenExceptionReason) : Exception()
