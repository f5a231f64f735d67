package nz.co.garlerex.android.movie.abc.utils

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.operators.single.SingleCache
import io.reactivex.internal.operators.single.SingleDoFinally

/**
 * Class to return a cached [Single] instance built by [builder].
 * The cache is reset by the action attached to the built [Single].
 */
class CachedSingle<T>(val builder: () -> Single<T>) {
    /**
     * Null until the first provide(), and reset to null by the action attached to the built
     * Single, so the next provide() builds again.
     */
    private var cache: Single<T>? = null

    /**
     * Provide either the current cache or a new cached [Single] built by [builder].
     */
    fun provide(): Single<T> = (cache ?: SingleCache(SingleDoFinally(builder(), Action { cache = null })))
            .also { cache = it }
}
