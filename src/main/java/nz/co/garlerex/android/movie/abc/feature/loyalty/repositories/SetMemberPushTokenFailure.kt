/*
 * Turns a failed push-token update into success, so the caller's chain goes on as if the call
 * worked.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.framework.service.responses.Response

import timber.log.Timber

internal object SetMemberPushTokenFailure : (Throwable) -> Single<Response> {

    override fun invoke(it: Throwable): Single<Response> {
        Timber.d(it)
        // The error is only logged at debug level, and a default Response is emitted in its place.
        return Single.just(Response())
    }
}
