/*
 * Fetches film recommendations from the mobile API, using the loyalty session token that the
 * session manager's sendWithRetry hands to the request lambda. It then reduces the response to a
 * plain list of FilmRecommendation values that hold only film ids.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.films

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.mobileApi.models.FilmRecommendation
import nz.co.garlerex.android.movie.mobileApi.models.FilmRecommendationRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

class RecommendedFilmRepositoryImpl @Inject constructor(private val mobileApi: MobileApi,
                                                        private val userSessionManager: UserSessionManager) : RecommendedFilmRepository {

    /**
     * Entries that are null or have a null id are dropped, and a null films list maps to an empty
     * list, so subscribers never receive null. Example: films [a, null, {id=null}, b] yields
     * recommendations for a and b only.
     */
    override fun getRecommendedFilms(territoryId: String?): Single<List<FilmRecommendation>> =
            userSessionManager.sendWithRetry { sessionToken ->
                mobileApi.getRecommendedFilms(FilmRecommendationRequest(sessionToken.loyaltySessionToken, territoryId))
            }.map { response ->
                response.films
                        ?.fold(mutableListOf<FilmRecommendation>()) { recommendations, film ->
                            val id: String? = film?.id
                            if (id != null) recommendations.add(FilmRecommendation(id))
                            recommendations
                        }
                        ?.toList()
                        .orEmpty()
            }
}
