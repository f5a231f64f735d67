/*
 * Holds a nullable list of film recommendation entries.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class FilmRecommendationApiResponse(
        val films: List<FilmRecommendationEntity>?
)
