/*
 * Casts a context element to CoroutineElement, yielding null for null or any other type.
 */
package unnamed

object ElementCaster : Function1<CoroutineContext.Element2?, CoroutineElement?> {
    override operator fun invoke(element: CoroutineContext.Element2?): CoroutineElement?  {
        return element as? CoroutineElement
    }
}
