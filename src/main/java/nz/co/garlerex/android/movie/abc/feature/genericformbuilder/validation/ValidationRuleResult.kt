/*
 * Outcome of one rule check, with the message to use when it fails.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

data class ValidationRuleResult(val isValid: Boolean, val validationMessage: String)
