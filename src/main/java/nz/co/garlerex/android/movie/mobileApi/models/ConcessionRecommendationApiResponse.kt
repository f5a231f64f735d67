/*
 * Wraps the list of recommended concessions returned by the API.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionRecommendationApiResponse(val concessions: List<ConcessionRecommendationEntity>?)
