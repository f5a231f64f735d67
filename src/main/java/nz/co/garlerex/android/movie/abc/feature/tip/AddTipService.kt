/*
 * Declares per-cinema tip operations: checking whether tip values exist, listing them, and
 * submitting a tip amount.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import io.reactivex.Completable
import io.reactivex.Single

interface AddTipService {
    fun hasTipValues(cinemaId: String): Single<Boolean>
    fun getTipValues(cinemaId: String): Single<List<TipValue>>
    fun addTip(tipInCents: Long): Completable
}
