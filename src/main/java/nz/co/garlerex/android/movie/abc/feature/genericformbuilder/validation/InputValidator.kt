/*
 * Splits a mixed list of rules into synchronous and asynchronous groups once, then checks a value
 * against either group on demand. Synchronous checks stop at the first failing rule. Asynchronous
 * checks run every rule together and merge the results into one ValidationState. Rules of neither
 * kind are dropped.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

import io.reactivex.Single

class InputValidator<T>(validationRules: List<ValidationRule>) {
    /**
     * Callers set this flag. While it is false, a failing AFTER_FIRST_EDIT rule reports Invalid
     * with a null message.
     */
    var fieldHasBeenEdited = false
    private val synchronousRules = ArrayList<SynchronousValidationRule<T>>()
    private val asynchronousRules = ArrayList<AsynchronousValidationRule<T>>()

    init {
        for(rule in validationRules) {
            if(rule is SynchronousValidationRule<*>) synchronousRules.add(rule as SynchronousValidationRule<T>)
            else if(rule is AsynchronousValidationRule<*>) asynchronousRules.add(rule as AsynchronousValidationRule<T>)
        }
    }

    fun validateAsyncRules(value: T?) : Single<ValidationState> {
        // With no rules, Valid is returned directly and nothing is zipped.
        if(asynchronousRules.isEmpty()) return Single.just(ValidationState.Valid)

        // First failing result wins, otherwise the last result is used
        return Single.zip(asynchronousRules.map { it.validate(value) }) {
            (it.map{ it as ValidationRuleResult }.firstOrNull { !it.isValid }) ?: it.last() as ValidationRuleResult
        }
                .map {
            if (it.isValid) ValidationState.Valid else ValidationState.Invalid(it.validationMessage)
        }
    }

    fun validateSyncRules(value: T?) : ValidationState {
        for(rule in synchronousRules) {
            val result = rule.validate(value)
            if(!result.isValid) {
                return if (rule.ruleImportance == ValidationRuleImportance.AFTER_FIRST_EDIT && !fieldHasBeenEdited) ValidationState.Invalid(null)
                else ValidationState.Invalid(result.validationMessage)
            }
        }

        return ValidationState.Valid
    }
}
