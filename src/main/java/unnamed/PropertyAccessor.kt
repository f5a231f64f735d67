/*
 * A property whose value can also be read by calling it as a function; it also exposes its
 * delegate.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyAccessor<V> : KProperty<V>, () -> V {
    override val getter: Getter<V>

    interface Getter<V> : KProperty.Getter<V>, () -> V

    val delegate: Any?
}
