package unnamed

import kotlin.reflect.KProperty as Property2

/**
 * Both the accessor and its getter can be called as () -> V.
 */
interface PropertyAccessor<V> : Property2<V>, () -> V {
    override val getter: Getter<V>

    interface Getter<V> : Property2.Getter<V>, () -> V

    val delegate: Any?
}
