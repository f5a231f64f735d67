/*
 * A job that always reports itself as active and returns itself as its job.
 */
package unnamed

class ActiveJob : JobBase(), Activatable {

    override fun job(): ActiveJob {
        return this
    }

    override val isActive: Boolean
        get() = true

    override fun toString(): String {
        return super.toString()
    }
}
