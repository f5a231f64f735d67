package unnamed

/**
 * Read-only iterable over an [ObjectList].
 */
public class ObjectIterable internal constructor(private val delegate: ObjectList) : Iterable<Any> {
    /**
     * Iteration comes from the delegate; the list itself is not exposed.
     */
    override fun iterator(): Iterator<Any> = delegate.iterator()
}
