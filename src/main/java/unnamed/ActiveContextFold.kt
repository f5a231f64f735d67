/*
 * Fold step that turns true once any visited context element is a Continuation3, and stays true
 * after that.
 */
package unnamed

fun contextFold(
    found: Boolean,
    element: TaskContext.Element
): Boolean {
    return found || element is Continuation3
}
