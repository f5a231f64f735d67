/*
 * Maps the API's integer subscription status codes to enum constants.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

enum class LoyaltyMemberSubscriptionStatus(val status: Int) {
    Active(0),
    Frozen(1),
    OnHold(2),
    NotStarted(3);

    companion object {
        /**
         * Gives null for a null code or one no constant matches, e.g. 5.
         */
        fun fromApi(value: Int?):LoyaltyMemberSubscriptionStatus? =
            value?.let { v ->
                values().firstOrNull {
                    v == it.status
                }
            }
    }
}
