/*
 * Adapts a Kotlin lambda to RxJava's Function interface: apply only invokes the stored block, and
 * the typealias gives the same class a second name.
 */
package unnamed

import io.reactivex.functions.Function

/**
 * Lets a Kotlin function serve where RxJava asks for a [Function]; [kind] tells the wrapped
 * functions apart.
 */
class FunctionWrapper<T, R>(private val block: (T) -> R, @JvmField val kind: Int) : Function<T, R> {
    override fun apply(value: T): R = block(value)
}

/** The same wrapper under the name the storage mappers give it. */
typealias FunctionAdapter<T, R> = FunctionWrapper<T, R>
