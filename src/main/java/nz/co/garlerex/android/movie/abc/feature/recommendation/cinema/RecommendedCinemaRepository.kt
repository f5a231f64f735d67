/*
 * Supplies recommended cinemas for a territory as a Single list; the territory id may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.cinema

import io.reactivex.Single
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation

interface RecommendedCinemaRepository {
    fun getRecommendedCinemas(territoryId: String?): Single<List<CinemaRecommendation>>
}
