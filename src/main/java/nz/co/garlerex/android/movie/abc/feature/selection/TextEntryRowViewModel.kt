/*
 * Text entry row model that only holds bindable fields: a character limit, placeholder text and
 * the entered value. It has no events.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class TextEntryRowViewModel : DetailRowViewModel(), ITextEntryRowViewModel {
    override val rowType = DetailRowType.TEXT_ENTRY

    /**
     * Defaults to 0, and nothing in this class compares textFieldValue against it.
     */
    override val characterLimit: ObservableInt = ObservableInt(0)
    /**
     * Declared var, so the whole field object can be replaced, not only its value.
     */
    override var placeholderText: ObservableField<String> = ObservableField()
    override val textFieldValue: ObservableField<String> = ObservableField()
}
