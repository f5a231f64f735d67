/*
 * Pairs a suspending fetch with a store taking an untyped result.
 */
package unnamed

interface RemoteCallback {
    suspend fun fetch(): Any?
    fun store(result: Any?)
}
