/*
 * Computes a value on the first read of value, caches it, and serializes as an already-initialized
 * holder through writeReplace, which forces the computation first.
 */
package unnamed

import java.io.Serializable

class LazyValue2<out T>(initializer: ZeroArgFunction<T>) : Lazy<T>, Serializable {
    private var initializer: ZeroArgFunction<T>? = initializer
    /**
     * The shared sentinel marks not-yet-computed, so a null result still counts as initialized.
     */
    private var _value: Any? = Preconditions.UNINITIALIZED_VALUE

    override val value: T
        get() {
            if (_value === Preconditions.UNINITIALIZED_VALUE) {
                _value = initializer!!()
                // Dropping the initializer after its one run lets whatever it captured be
                // released.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== Preconditions.UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyValue(value)
}
