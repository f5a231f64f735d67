/*
 * Checks that a Joda DateTime field has been set. The result carries an error message built from
 * the field's name when the rule is constructed.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators

import androidx.annotation.StringRes
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.SynchronousValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleImportance
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRuleResult
import org.joda.time.DateTime

/**
 * A date is valid if it is not null.
 */
class DateRequiredValidationRule(@StringRes fieldNameRes: Int) :
    SynchronousValidationRule<DateTime>(ValidationRuleImportance.AFTER_FIRST_EDIT) {

    val stringResources = Injection.getInjector().getInstance(StringResources::class.java)

    /**
     * Must follow the stringResources declaration because Kotlin runs initialisers top to bottom.
     * The field name is put into the shared required-field message.
     */
    init {
        stringResources.getString(fieldNameRes).let { fieldName ->
            errorMessage = stringResources.getString(R.string.loyalty_signup_validation_field_required, fieldName)
        }
    }

    /**
     * Any non-null date passes, and there is no check on its range.
     */
    override fun validate(value: DateTime?) = ValidationRuleResult(value != null, errorMessage)
}
