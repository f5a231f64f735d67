/*
 * Declares how to fetch recommended films, optionally for a territory, as a Single.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.films

import io.reactivex.Single
import nz.co.garlerex.android.movie.mobileApi.models.FilmRecommendation

interface RecommendedFilmRepository {
    fun getRecommendedFilms(territoryId: String?): Single<List<FilmRecommendation>>
}
