/*
 * Recovers from a failed delete call. It logs the throwable at debug level and then emits a fresh
 * default Response, so downstream sees success instead of an error.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.framework.service.responses.Response
import timber.log.Timber

internal object LoyaltyRepositoryImplDeleteLoyaltyMember3 : Function1<Throwable, SingleSource<out Response?>> {
  override fun invoke(throwable: Throwable): SingleSource<Response?> {
    Timber.d(throwable)
    return Single.just(Response())
  }
}
