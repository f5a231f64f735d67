/*
 * Exposes one shared EmptyState built from five EmptyFactory.create() results.
 */
package unnamed

public object DefaultEmptyState {
    @JvmField
    public val EMPTY = EmptyState(
        EmptyFactory.create(),
        EmptyFactory.create(),
        EmptyFactory.create(),
        EmptyFactory.create(),
        EmptyFactory.create()
    )
}
