/*
 * Moves the selection one item forward, stopping at the last item.
 */
package unnamed

import kotlin.math.min

object NextItemReducer : OneArgFunction<ViewState, ViewState> {
    override fun invoke(state: ViewState): ViewState {
        val maxIndex = state.items.size - 1
        // For example, with 5 items and index 4 the new index stays at 4.
        val newIndex = min(state.selectedIndex + 1, maxIndex)
        return state.withSelectedIndex(newIndex)
    }
}
