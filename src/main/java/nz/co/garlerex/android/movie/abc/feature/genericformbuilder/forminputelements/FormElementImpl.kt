/*
 * Holds one form element's typed input and revalidates it on every change through a single Rx
 * pipeline. Changes to input feed inputSubject, which marks the element as validating and waits
 * for typing to settle. It then runs the sync rules, runs the async rules only when the sync rules
 * pass, and publishes the result to validationState, which in turn drives errorMessage.
 * forceValidation and onElementUnfocus push the current input back into the same pipeline to rerun
 * it.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.InputValidator
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.FormField
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.abc.utils.toRx
import timber.log.Timber

/**
 * Implementation of [FormElement] which provides a base for implementing various classes that
 * manage data inputting and the validation of that data.
 *
 * @param elementType see [FormElement.elementType]
 * @param hint see [FormElement.hint]
 * @param formField [FormField] which defines the parameters of the data being collected for this
 * element.
 */

abstract class FormElementImpl<T>(
        override val elementType: Int,
        override val hint: String,
        final override val formField: FormField
) : FormElement<T> {

    final override val input: ObservableField<T> = ObservableField()

    final override val validationState = PublishSubject.create<ValidationState>()

    override val errorMessage = ObservableField<String>()

    private val inputValidator: InputValidator<T> = InputValidator(formField.validationRules)

    private val inputSubject = PublishSubject.create<Optional<T>>()

    override val isEnabled = ObservableBoolean(true)

    override val isEditable = ObservableBoolean(formField.isEditable)

    init {
        input.toRx()
                .map {
                    it.asOptional()
                }.subscribe(inputSubject)

        inputSubject
                .doOnNext {
                    errorMessage.set(null)
                    // These run on each change, before the debounce, so the error clears at once
                    // while the user types.
                    validationState.onNext(ValidationState.Validating)
                }
                .debounce(700, TimeUnit.MILLISECONDS)
                .map { Pair(
                        inputValidator.validateSyncRules(it.get()),
                        it.get()) }
                .switchMap {
                    // The switchMap drops a pending async result once newer input arrives; typing
                    // a, ab and abc less than 700 ms apart yields three Validating states but
                    // validates only abc.
                    if (it.first == ValidationState.Valid) {
                        inputValidator.validateAsyncRules(it.second).toObservable()
                    } else {
                        Observable.just(it.first)
                    }
                }
                .subscribe(validationState)

        validationState.subscribe({
            if (it is ValidationState.Invalid) {
                errorMessage.set(it.errorMessage)
            } else {
                errorMessage.set(null)
            }
        }, {
            Timber.e(it.message)
        })

        // Pushes the starting value so the element gets an initial validation state.
        inputSubject.onNext(input.get().asOptional())
    }

    override fun forceValidation(markAsEdited: Boolean): Single<ValidationState> {
        if (markAsEdited) inputValidator.fieldHasBeenEdited = true
        inputValidator.fieldHasBeenEdited = true
        inputSubject.onNext(input.get().asOptional())
        // Subscribing after the push still catches the result, because the debounce delays it by
        // at least 700 ms.
        return validationState.filter { it != ValidationState.Validating }.firstElement().toSingle()
    }

    override fun onElementUnfocus() {
        // Only the first unfocus of a field with no shown error reruns validation; after that the
        // flag stays true and this does nothing.
        if (inputValidator.fieldHasBeenEdited.not()
                && errorMessage.get().isNullOrEmpty()) {
            inputValidator.fieldHasBeenEdited = true
            inputSubject.onNext(input.get().asOptional())
        }
    }

    /**
     * Element type values read by FormElementAdapter.getItemViewType, which swaps the two entry
     * kinds to its own view type numbers.
     */
    class TYPE {
        companion object {
            const val PASSWORD_ENTRY = 0
            const val STRING_ENTRY = 1
            const val DATE = 2
            const val MULTI_CHOICE = 3
            const val HEADER = 4
        }
    }

}
