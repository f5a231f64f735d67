/*
 * Reformats an EditText's number with the default locale's grouping separators after every edit.
 * For example, typing 1234567 shows 1,234,567 in an English locale.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class NumberTextWatcherForThousand(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Detaching first stops the setText below from re-entering this callback. The watcher is
        // reattached on every path, including unparsable input, which the empty catch leaves
        // unchanged.
        editText.removeTextChangedListener(this)
        try {
            val formatted: String = String.format("%,d", editable.toString().replace(",", "", false).toLong())
            editText.setText(formatted)
        } catch (nfe: NumberFormatException) {
        }

        editText.addTextChangedListener(this)
    }

}
