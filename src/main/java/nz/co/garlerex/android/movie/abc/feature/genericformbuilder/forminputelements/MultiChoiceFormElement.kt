/*
 * Turns a list of typed choices into a form element. Its Int input holds the selected index plus
 * two, and choice maps that number back to the chosen object.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField

class MultiChoiceFormElement<T>(hint: String, val prompt: String, formField: FormField, choices: List<MultiChoiceInputValue<out T>>, integer: Int? = null) : FormElementImpl<Int>(elementType = TYPE.MULTI_CHOICE, hint = hint, formField = formField) {
    private val choices = choices
    val entries = choices.map { it.displayName }

    val shouldDisplay = choices.size > 1

    init {
        // Input values are offset by 2 from the index into choices
        if (choices.size == 1) input.set(2)
        else {
            // With no integer given, input becomes 0, so choice looks up index -2 and getOrNull
            // returns null.
            input.set((integer ?: -2) + 2)
        }
    }

    val choice get() = choices.getOrNull(input.get()!! - 2)?.obj
}
