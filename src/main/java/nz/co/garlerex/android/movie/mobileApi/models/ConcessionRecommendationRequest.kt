/*
 * Bundles the inputs for a concession recommendation request: two exclusion flags, a cinema id, a
 * loyalty session token and an optional operator code.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionRecommendationRequest(val excludeUnavailablePickup: Boolean,
                                           val excludeUnavailableDelivery: Boolean,
                                           val cinemaId: String,
                                           val loyaltySessionToken: String,
                                           val cinemaOperatorCode: String?) {
    /**
     * Each constant's string equals the name of its property, and the loyalty session token has no
     * key constant.
     */
    companion object {
        const val EXCLUDE_UNAVAILABLE_PICKUP_KEY = "excludeUnavailablePickup"
        const val EXCLUDE_UNAVAILABLE_DELIVERY_KEY = "excludeUnavailableDelivery"
        const val CINEMA_ID_KEY = "cinemaId"
        const val CINEMA_OPERATOR_CODE_KEY = "cinemaOperatorCode"
    }
}
