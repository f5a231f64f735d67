package nz.co.garlerex.android.movie.abc.feature.recommendation.cinema

import unnamed.Single
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation

interface RecommendedCinemaRepository {
    /**
     * The list may be empty.
     */
    fun getRecommendedCinemas(territoryId: String): Single<List<CinemaRecommendation>>
}
