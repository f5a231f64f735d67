/*
 * Describes an action that can be cancelled, reports to a listener and exposes its ActionScope.
 */
package unnamed

interface ActionController {
    fun cancel()
    fun setListener(listener: ActionListener)
    val context: ActionScope
}
