/*
 * Builds a required-choice rule whose error message names the field; the message is resolved once
 * when the rule is created, so validate only has to compare the selected value.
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
 * A value is a required spinner value if it has an index greater than one
 */
class ChoiceRequiredValidationRule(@StringRes fieldNameRes: Int) :
    SynchronousValidationRule<Int>(ValidationRuleImportance.AFTER_FIRST_EDIT) {

    val stringResources = Injection.getInjector().getInstance(StringResources::class.java)

    /**
     * Runs after stringResources is set, because Kotlin runs property initialisers and init blocks
     * in declaration order. It fills the inherited errorMessage.
     */
    init {
        stringResources.getString(fieldNameRes).let { fieldName ->
            errorMessage = stringResources.getString(R.string.loyalty_signup_validation_field_required, fieldName)
        }
    }

    /**
     * Null fails, and so do 0 and 1; for example, 1 gives an invalid result and 2 a valid one.
     */
    override fun validate(value: Int?) = ValidationRuleResult(value != null && value > 1, errorMessage)
}
