/*
 * Asks for cinema recommendations with a required loyalty session token and an optional territory
 * id.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class CinemaRecommendationRequest(
        val loyaltySessionToken: String,
        val territoryId: String?
)
