package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField

/**
 * Represents a class that manages unified access to various forms of data input for a particular
 * data type and the validation of that input.
 */

interface FormElement<T> {

    /**
     * @return [Observable] that notifies the outcome of validation checks performed on user input
     * validation combinations. See [InputValidator] and [ValidationState] for more information.
     */
    val validationState: Observable<ValidationState>

    /**
     * @return error message of the latest invalid [ValidationState], or null while the
     * [input] is valid or being validated.
     */
    val errorMessage: ObservableField<String>

    /**
     * @return typed data representing the contents of this form element.
     */
    val input: ObservableField<T>

    /**
     * @return hint to display in the case that the text field associated with this form element is left empty.
     */
    val hint: String

    /**
     * @return flag to indicate if this form element is enabled.
     */
    val isEnabled: ObservableBoolean

    /**
     * @return flag to the [FormField.isEditable] status, used to define whether this form field can be modified.
     */
    val isEditable: ObservableBoolean

    /**
     * @return the [FormField] associated with this element.
     */
    val formField: FormField

    /**
     * Validates the current [input] of this form element, performing all synchronous and
     * asynchronous validation checks defined by the [formField].
     *
     * @param markAsEdited flag for marking [InputValidator.fieldHasBeenEdited], which is used by
     * the [InputValidator] to define if the field has been edited.
     * @return A [Single] emitting the first [ValidationState] other than validating once the
     * full validation (sync and async) has run.
     */
    fun forceValidation(markAsEdited: Boolean = false): Single<ValidationState>

    /**
     * Implementation of this method should be performed when a [FormElementViewHolder]'s view is
     * considered to have become unfocused. This can be performed from the [FormElementAdapter]
     * by attaching a [View.OnFocusChangeListener] to the view in the [FormElementViewHolder].
     */
    fun onElementUnfocus()

    /**
     * @return type of form element that is distinguishable by a view implementation used to be
     * consumed when this element is supplied to a [RecyclerView.Adapter], used for choosing the
     * correct view layout relating to this form element's type.
     * See [FormElementAdapter] for an example.
     */
    val elementType: Int
}
