/*
 * Holds two named DispatcherContext markers, NULL and DONE, created once along with the object.
 */
package unnamed

object StateMarkers {
    @JvmField
    val NULL = DispatcherContext("NULL")

    init {
        DispatcherContext("UNINITIALIZED")
    }

    @JvmField
    val DONE = DispatcherContext("DONE")
}
