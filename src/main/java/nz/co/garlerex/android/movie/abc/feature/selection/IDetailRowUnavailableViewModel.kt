/*
 * Stands apart from IDetailRowViewModel, so a row that can be unavailable implements both
 * interfaces.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * A row for a concession item that can be sold out or not on sale at this time.
 */
interface IDetailRowUnavailableViewModel {
    val isUnavailable: ObservableBoolean
    /**
     * A String, not the CharSequence the row texts use.
     */
    val unavailableMessage: ObservableField<String>

    /** The item the row stands for, or null when the row is for none. */
    fun getConcessionItemId(): String?
}
