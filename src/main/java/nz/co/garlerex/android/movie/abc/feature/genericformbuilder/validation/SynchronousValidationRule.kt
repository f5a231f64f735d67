/*
 * Base for rules that check a value at once and return the result directly.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

abstract class SynchronousValidationRule<T>(ruleImportance: ValidationRuleImportance, errorMessage: String = "") : ValidationRule(ruleImportance, errorMessage) {
    abstract fun validate(value: T?) : ValidationRuleResult
}
