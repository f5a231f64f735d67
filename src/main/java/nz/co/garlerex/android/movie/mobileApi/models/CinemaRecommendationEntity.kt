/*
 * Holds one recommended cinema's id, which may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class CinemaRecommendationEntity(
        val id: String?
)
