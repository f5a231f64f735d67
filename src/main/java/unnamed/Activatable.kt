/*
 * Exposes an optional scope handle and whether the implementer is active.
 */
package unnamed

interface Activatable {
    val scope: ScopeHandle?

    val isActive: Boolean
}
