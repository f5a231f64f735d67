/*
 * Declares how to get recommended films as app Film models, with separate calls to get them and to
 * reload them.
 */
package nz.co.garlerex.android.movie.abc.feature.recommendation.films

import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.models.Film

interface RecommendedFilmService {
    fun getRecommendedFilms(): Single<List<Film>>
    fun reloadRecommendedFilms(): Single<List<Film>>
}
