/*
 * Rejects passwords shorter than a configured length, with an error message that states that
 * length.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.SynchronousValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleImportance
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleResult

class PasswordMinimumLengthValidationRule(
    private val minimumLength: Int
) : SynchronousValidationRule<String>(ValidationRuleImportance.AFTER_FIRST_EDIT) {

    val stringResources = Injection.getInjector().getInstance(StringResources::class.java)

    init {
        // The minimum length is formatted into the message, so each instance carries a message for
        // its own limit.
        errorMessage = stringResources.getString(R.string.loyalty_signup_validation_error_password_length, minimumLength)
    }

    /**
     * Length counts UTF-16 chars with no trimming; with minimumLength 8, "1234567" fails and
     * "12345678" passes, and null always fails.
     */
    override fun validate(value: String?) = ValidationRuleResult(value != null && value.length >= minimumLength, errorMessage)
}
