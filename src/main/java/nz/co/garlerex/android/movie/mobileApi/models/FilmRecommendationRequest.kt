/*
 * Pairs a loyalty session token with a territory id; both nullable.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class FilmRecommendationRequest(
        val loyaltySessionToken: String?,
        val territoryId: String?
)
