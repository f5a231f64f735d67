/*
 * Marks a text field as required, producing an error message that includes the field's name,
 * resolved once when the rule is constructed.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators

import androidx.annotation.StringRes
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.SynchronousValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleImportance
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleResult

/**
 * A String is valid if it is not null or empty.
 */
class StringRequiredValidationRule(@StringRes fieldNameRes: Int) :
    SynchronousValidationRule<String>(ValidationRuleImportance.AFTER_FIRST_EDIT) {

    val stringResources = Injection.getInjector().getInstance(StringResources::class.java)

    init {
        // Placed after stringResources because property initialisers and init blocks run in
        // declaration order; the field name fills the shared required-field message.
        stringResources.getString(fieldNameRes).let { fieldName ->
            errorMessage = stringResources.getString(R.string.loyalty_signup_validation_field_required, fieldName)
        }
    }

    /**
     * Only null and "" fail; a whitespace-only value such as " " counts as filled in.
     */
    override fun validate(value: String?) = ValidationRuleResult(!value.isNullOrEmpty(), errorMessage)
}
