package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

/**
 * One reward in the rewards list; a days or items remaining tag is shown only when not null, and
 * price is already formatted.
 */
data class LoyaltyRewardViewData(
    val imageUrl: String?,
    val recognitionId: String,
    val type: LoyaltyRewardType,
    val title: String,
    val numberOfDaysRemaining: Int?,
    val numberOfItemsRemaining: Int?,
    val price: String
)
