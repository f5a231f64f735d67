/*
 * Resets the selection to the first item. If it is already there, the focus is cleared instead.
 */
package unnamed

object ResetSelectionReducer : OneArgFunction<ViewState, ViewState> {
    override fun invoke(state: ViewState): ViewState {
        return if (state.selectedIndex == 0) state.copy(isFocused = false) else state.withSelectedIndex(0)
    }
}
