/*
 * Adds only the divider flag to the base row.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean

/**
 * A heading that opens a section of a detail list.
 */
interface ISectionHeadingRowViewModel : IDetailRowViewModel {
    val showDivider: ObservableBoolean
}
