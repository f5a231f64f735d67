/*
 * Describes one member form input: its type key, label and prompt string resources, validation
 * rules, required, editable and display flags, length limit, Android input type, password toggle
 * and starting value. Instances are made by FormFieldBuilder.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory

import androidx.annotation.StringRes
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRule

/**
 * isEditable is the only property that can change after construction; every other value is fixed
 * once the field is built.
 */
class FormField(
    val type: String,
    @StringRes val displayNameRes: Int,
    @StringRes val promptTitleRes: Int?,
    val validationRules: List<ValidationRule>,
    val isRequired: Boolean,
    var isEditable: Boolean,
    val shouldDisplay: Boolean,
    val maxLength: Int,
    val inputType: Int,
    val showPasswordToggle: Boolean,
    val defaultValue: Any?
) {

    /**
     * Accepted values for type, one string key per member detail that a form can hold.
     */
    companion object {
        const val FIRST_NAME = "FirstName"
        const val LAST_NAME = "LastName"
        const val EMAIL = "Email"
        const val USERNAME = "Username"
        const val MOBILE_PHONE = "MobilePhone"
        const val PASSWORD = "Password"
        const val CLUB = "Club"
        const val PREFERRED_SITE = "PreferredSite"
        const val BIRTHDAY = "Birthday"
        const val GENDER = "Gender"
        const val HOME_PHONE = "HomePhone"
        const val ADDRESS = "Address"
        const val OLD_PASSWORD = "OldPassword"
        const val EXTERNAL_ID = "ExternalId"
        const val NATIONAL_ID = "NationalId"
    }
}
