/*
 * Validates an optional email field: blank input is accepted, and only text that was entered is
 * checked against Android's email address pattern.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators

import android.util.Patterns
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.SynchronousValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleImportance
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleResult

/**
 * As a singleton object, its error message is looked up once, when the object is first used, and
 * reused by every call.
 */
object EmailFormatValidationRule : SynchronousValidationRule<String>(ValidationRuleImportance.AFTER_FIRST_EDIT) {

    val stringResources = Injection.getInjector().getInstance(StringResources::class.java)

    init {
        errorMessage = stringResources.getString(R.string.customer_details_validation_error_email_invalid)
    }

    override fun validate(value: String?) = ValidationRuleResult(
        value.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches(),
        errorMessage
    )
}
