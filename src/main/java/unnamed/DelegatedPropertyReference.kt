package unnamed

import kotlin.reflect.KProperty

/**
 * Property reference with one receiver that can expose its delegate.
 */
interface DelegatedPropertyReference<T, V> : KProperty<V>, OneArgFunction<T, V> {
    /**
     * Getter typed to take the receiver of type T and return the property value of type V.
     */
    override val getter: DelegatedPropertyGetter<T, V>
    /**
     * Getter of a property reference with one receiver.
     */
    interface DelegatedPropertyGetter<T, V> : KProperty.Getter<V>, OneArgFunction<T, V>
    /**
     * Returns the delegate of the property for [thisRef].
     */
    fun getDelegate(thisRef: T): Any?
}
