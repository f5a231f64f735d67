/*
 * A state with no attached job, flagged either active or new, as toString shows.
 */
package unnamed

class EmptyState(override val isActive: Boolean) : Activatable {

    override fun getScope(): ActiveJob? {
        return null
    }

    override fun toString(): String = "Empty{" + (if (isActive) "Active" else "New") + '}'
}
