/*
 * Checks an optional phone field: blank input is accepted, and any entered text is handed to
 * PhoneNumberValidator for the format decision.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.SynchronousValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleImportance
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleResult
import nz.co.garlerex.android.movie.abc.validation.PhoneNumberValidator

/**
 * A singleton, so the error message string is resolved once on first use and then reused by every
 * call.
 */
object PhoneFormatValidationRule : SynchronousValidationRule<String>(ValidationRuleImportance.AFTER_FIRST_EDIT) {

    val stringResources = Injection.getInjector().getInstance(StringResources::class.java)

    init {
        errorMessage = stringResources.getString(R.string.customer_details_validation_error_phone_invalid)
    }

    /**
     * Unlike the email rule, the value is passed to PhoneNumberValidator without trimming, so
     * surrounding spaces reach that check.
     */
    override fun validate(value: String?) = ValidationRuleResult(
        value.isNullOrEmpty() || PhoneNumberValidator.isValid(value),
        errorMessage
    )
}
