/*
 * The four reward kinds; the details mapping branches on each one.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

enum class LoyaltyRewardType {
    ADVANCE_BOOKING,
    CONCESSION_LIST,
    DISCOUNT_LIST,
    TICKET_TYPE
}
