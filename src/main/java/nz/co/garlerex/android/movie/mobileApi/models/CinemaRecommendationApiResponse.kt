/*
 * Holds the list of recommended cinemas, and the list itself may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class CinemaRecommendationApiResponse(
        val cinemas: List<CinemaRecommendationEntity>?
)
