/*
 * Display strings for a membership summary, where only the secondary points value may be absent.
 */
package nz.co.garlerex.android.movie.abc.feature.menudrawer

data class MembershipSummaryViewData(
    val memberName: String,
    val loyaltyPointsPrimaryValue: String,
    val loyaltyPointSecondaryValue: String?,
    val membershipLevel: String,
)
