/*
 * Carries one recommended film's identifier, which may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class FilmRecommendationEntity(
        val id: String?
)
