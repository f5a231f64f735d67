package nz.co.garlerex.android.movie.abc.feature.recommendation.cinema

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendation
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendationApiResponse
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendationRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

class RecommendedCinemaRepositoryImpl @Inject constructor(private val mobileApi: MobileApi,
                                                          private val userSessionManager: UserSessionManager) : RecommendedCinemaRepository {

    override fun getRecommendedCinemas(territoryId: String): Single<List<CinemaRecommendation>> {
        // The request is built inside the lambda so each retry reads the session's current loyalty
        // token.
        return userSessionManager.sendWithRetry {
            mobileApi.getRecommendedCinemas(CinemaRecommendationRequest(
                    it.loyaltySessionToken.orEmpty(),
                    territoryId))
        }.map { it.cinemas?.mapNotNull { it?.id?.let(::CinemaRecommendation) }.orEmpty() }
    }
}
