/*
 * A text entry element that fills its input from an optional starting value and marks read-only
 * text with a leading non-breaking space. On focus it moves the cursor to the end, and on blur it
 * runs unfocus handling.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField

class StringEntryFormElement(hint: String, formField: FormField, val maxLength: Int, value: String? = "") : FormElementImpl<String>(elementType = TYPE.STRING_ENTRY, hint = hint, formField = formField) {
    val inputType: Int
    val onFocusChangeListener: View.OnFocusChangeListener
    var imeOption: Int

    companion object {
        const val empty = "\u00A0"
    }

    init {
        if(!value.isNullOrEmpty()) {
            input.set(value)
            // notifyChange alerts listeners even if set saw an equal value and sent nothing.
            input.notifyChange()
        }

        // Read-only values are prefixed with a non-breaking space
        if(!isEditable.get()) {
            val currentInput = input.get()
            if (!currentInput.isNullOrEmpty()) {
                if (currentInput[0].toString() != empty) {
                    input.set(empty + currentInput)
                }
            }
        }

        inputType = formField.inputType
        imeOption = EditorInfo.IME_ACTION_NEXT
        onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
            if(focused == false) onElementUnfocus()
            else if(view is EditText) {
                val pos = view.length()
                // Selecting at the text length puts the cursor after the last character.
                view.setSelection(pos)
            }
        }
    }
}
