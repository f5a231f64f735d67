/*
 * Its fields use the androidx ObservableField, not the app's own ObservableField that the base row
 * texts use.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * A row where the user types free text, such as a comment on an item.
 */
interface ITextEntryRowViewModel : IDetailRowViewModel {
    val characterLimit: ObservableInt
    val placeholderText: ObservableField<String>
    val textFieldValue: ObservableField<String>
}
