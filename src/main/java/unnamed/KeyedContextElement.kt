/*
 * Acts as a context holding only itself: fold applies the operation once to this element, while
 * get, minusKey and plus defer to shared helpers that match keys or combine contexts.
 */
package unnamed

abstract class KeyedContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element2 {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element2) -> R): R =
        operation(initial, this)

    operator override fun <E : CoroutineContext.Element2> get(key: CoroutineContext.Key<E>): E? =
        CoroutineContext.Element2.ElementHelpers.getIfKeyMatches(this, key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        CoroutineContext.Element2.ElementHelpers.minusKeyIfMatches(this, key)

    operator override fun plus(context: CoroutineContext): CoroutineContext =
        CoroutineContext.Plus.plus2(this, context)

}
