/*
 * Buttons are looked up and removed by integer id, and getButton may return null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

/**
 * The buttons of a floating bar, and whether the bar shows.
 */
interface IFloatingButtonBarViewModel {
    val buttons: ObservableList<ButtonModel>
    val visible: ObservableBoolean

    fun getButton(id: Int): ButtonModel?

    fun removeButton(id: Int)
}
