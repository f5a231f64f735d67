/*
 * Observable state for one modifier row, keyed by item id, which lets bound layouts refresh
 * whenever the view model sets these fields in place.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class SmartModifierViewData(val itemId: String) {
    val description = ObservableField<CharSequence>()
    /**
     * Holds formatted price text, not a number.
     */
    val priceInCents = ObservableField<CharSequence>()
    val extra = ObservableBoolean()
    val onSide = ObservableBoolean()
    val remove = ObservableBoolean()
    val extraEnabled = ObservableBoolean()

}
