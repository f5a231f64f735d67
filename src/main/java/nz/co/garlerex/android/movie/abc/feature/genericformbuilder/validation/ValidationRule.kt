/*
 * Common parent that holds a rule's importance and its mutable error message.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

abstract class ValidationRule(val ruleImportance: ValidationRuleImportance, var errorMessage: String)
