/*
 * Lists the three reasons a loyalty token exception can carry.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

enum class LoyaltyTokenExceptionReason {
    MISSING_LOYALTY_TOKEN,
    MISSING_REFRESH_TOKEN,
    UNKNOWN
}
