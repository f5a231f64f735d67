/*
 * Holds one recommended cinema's id, which is non-null here, unlike in CinemaRecommendationEntity.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class CinemaRecommendation (
        val id: String
)
