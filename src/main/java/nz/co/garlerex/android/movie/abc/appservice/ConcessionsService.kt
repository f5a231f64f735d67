/*
 * Declares the concession operations callers rely on: discount availability for a cinema or a
 * session, concession tabs and purchasable items for a cinema, one item looked up by id, and
 * sending the concessions. Most results are RxJava Single or Completable streams. Loading tabs is
 * also offered as a jdeferred Promise that reports Progress. The useCache flags let callers decide
 * whether cached data may be served.
 */
package nz.co.garlerex.android.movie.abc.appservice

import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.statemachine.Progress
import nz.co.garlerex.android.movie.mobileApi.models.DiscountAvailabilityItem
import org.jdeferred.Promise

interface ConcessionsService {
    fun getDiscountAvailabilityForCinema(cinemaId: String): Single<List<DiscountAvailabilityItem>>

    fun getDiscountAvailabilityForSession(cinemaId: String, sessionId: String): Single<List<DiscountAvailabilityItem>>

    fun getConcessionTabsForCinemaPromise(cinemaId: String, useCache: Boolean): Promise<List<ConcessionTab>, String, Progress>

    fun getConcessionTabsForCinema(cinemaId: String, useCache: Boolean): Single<List<ConcessionTab>>

    fun getConcessionItemById(cinemaId: String, concessionId: String): Single<PurchasableConcession>

    fun getConcessionItemsForCinema(cinemaId: String, useCache: Boolean): Single<List<PurchasableConcession>>

    fun sendConcessions(forceSend: Boolean): Completable
}
