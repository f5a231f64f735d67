/*
 * Defines a keyed, immutable set of elements, where get looks an element up by key, fold visits
 * elements with an accumulator, minusKey drops one key, and plus merges another set into this one.
 * A single Element2 is itself a one-element set that answers only to its own key.
 */
package unnamed

public interface CoroutineScope {

    public operator fun <E : Element2> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: Function2<R, Element2, R>): R

    /**
     * Folding the right-hand set onto this one lets its elements replace same-key elements on the
     * left; adding EmptyCoroutineContext returns this unchanged.
     */
    public operator fun plus(context: CoroutineScope): CoroutineScope = if (context === EmptyCoroutineContext) this else context.fold(this
    , PlusFunction)

    public fun minusKey(key: Key<*>): CoroutineScope

    public interface Key<E : Element2>

    public interface Element2 : CoroutineScope {

        public val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        public override operator fun <E : Element2> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        public override fun minusKey(key: Key<*>): CoroutineScope =
            if (this.key == key) EmptyCoroutineContext else this
    }

    // Adds an element to the accumulated context, keeping any interceptor as the outermost element
    public object PlusFunction : Function2<CoroutineScope, Element2, CoroutineScope> {
        override fun invoke(acc: CoroutineScope, element: Element2): CoroutineScope {
            // Removing the incoming key first means a same-key element is replaced rather than
            // duplicated; if nothing remains, the element alone is the result.
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) return element

            val interceptor = removed[ContinuationInterceptor]
            return if (interceptor == null) {
                kotlin.coroutines.a(removed, element)
            } else {
                // The interceptor is taken out of the rest so it can be re-added last, after the
                // new element.
                val left = removed.minusKey(ContinuationInterceptor)
                when {
                    left === EmptyCoroutineContext -> kotlin.coroutines.a(element, interceptor)
                    else -> kotlin.coroutines.a(kotlin.coroutines.a(left, element), interceptor)
                }
            }
        }
    }
}
