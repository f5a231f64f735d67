/*
 * Base for rules whose check finishes later and emits one result through an RxJava Single.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

import io.reactivex.Single

abstract class AsynchronousValidationRule<T>(ruleImportance: ValidationRuleImportance, errorMessage: String = "") : ValidationRule(ruleImportance, errorMessage) {
    abstract fun validate(value: T?) : Single<ValidationRuleResult>
}
