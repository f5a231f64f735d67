/*
 * A password form element with a maximum length. It takes its show-password toggle flag from the
 * form field and asks for the Next IME action.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import android.view.View
import android.view.inputmethod.EditorInfo
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField

class PasswordEntryFormElement(hint: String, formField: FormField, val maxLength: Int) : FormElementImpl<String>(elementType = TYPE.PASSWORD_ENTRY, hint = hint, formField = formField) {
    val showPasswordToggle = formField.showPasswordToggle
    /**
     * Unfocus handling runs only when focus is lost.
     */
    val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) onElementUnfocus() }
    var imeOption = EditorInfo.IME_ACTION_NEXT
}
