/*
 * Declares a one-shot, parameterless fetch of For You concession items.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import io.reactivex.Single

interface ForYouConcessionsService {
    fun getForYouConcessions(): Single<List<ForYouConcessionItem>>
}
