/*
 * Keeps the list of bar buttons and derives the visible flag from it. After each list change,
 * visible is set to true exactly when at least one button remains, so it starts false for the
 * empty list.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import nz.co.garlerex.android.movie.abc.utils.onListChanged

open class FloatingButtonBarViewModel : IFloatingButtonBarViewModel {
    override val buttons = ObservableArrayList<ButtonModel>()
    override val visible = ObservableBoolean(false)

    init {
        buttons.onListChanged {
            didUpdateButtons()
        }
    }

    private fun didUpdateButtons() {
        visible.set(buttons.isNotEmpty())
    }

    override fun getButton(id: Int): ButtonModel? {
        // Returns the first button with a matching buttonId, or null. With duplicate ids,
        // removeButton therefore drops only the first match.
        return buttons.firstOrNull { it.buttonId == id }
    }

    override fun removeButton(id: Int) {
        val button = id.let { getButton(it) }
        if (button != null) buttons.remove(button)
    }
}
