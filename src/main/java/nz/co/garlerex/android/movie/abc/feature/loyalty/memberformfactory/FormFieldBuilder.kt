/*
 * Collects FormField settings through chained calls and builds the field at the end. Each add
 * method stores one value and returns the same builder via apply, so calls can be linked. Unset
 * values keep their defaults: plain text input, not required, not editable, not displayed, 100
 * characters, no default value and the password toggle shown. Type and display name have no
 * default and must be set before build.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory

import android.text.InputType
import androidx.annotation.StringRes
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationRule

class FormFieldBuilder {

    private var type: String? = null

    @StringRes
    private var displayNameRes: Int? = null

    @StringRes
    private var promptTitleRes: Int? = null

    private var inputType: Int = InputType.TYPE_CLASS_TEXT

    private var required: Boolean = false
    private var editable: Boolean = false
    private val validationRules: MutableList<ValidationRule> = mutableListOf()
    private var shouldDisplay: Boolean = false
    private var maxLength: Int = 100
    private var defaultValue: Any? = null
    private var showPasswordToggle = true

    fun addType(type: String) = apply {
        this.type = type
    }

    fun addDisplayName(@StringRes displayName: Int) = apply {
        displayNameRes = displayName
    }

    fun addPromptTitle(@StringRes promptTitle: Int) = apply {
        promptTitleRes = promptTitle
    }

    /**
     * A null argument keeps the current value, so optional settings can be passed straight
     * through; addEditable and addShouldDisplay work the same way.
     */
    fun addRequired(required: Boolean?) = apply {
        required?.let { this.required = it }
    }

    fun addEditable(editable: Boolean?) = apply {
        editable?.let { this.editable = it }
    }

    /**
     * This only takes effect if required is already true, so addRequired must be called first. The
     * rule is inserted at index 0, ahead of any rules added with addRule.
     */
    fun addRequiredRule(validationRule: ValidationRule) = apply {
        if (required) validationRules.add(0, validationRule)
    }

    fun addRule(validationRule: ValidationRule) = apply {
        validationRules.add(validationRule)
    }

    fun addShouldDisplay(shouldDisplay: Boolean?) = apply {
        shouldDisplay?.let { this.shouldDisplay = shouldDisplay }
    }

    fun addMaxLength(maxLength: Int) = apply {
        this.maxLength = maxLength
    }

    fun addDefaultValue(defaultValue: Any?) = apply {
        this.defaultValue = defaultValue
    }

    fun addInputType(inputType: Int) = apply {
        this.inputType = inputType
    }

    fun hidePasswordToggle() = apply {
        this.showPasswordToggle = false
    }

    /**
     * Throws NullPointerException if addType or addDisplayName was never called. The builder's own
     * rule list is handed over, so rules added after build also appear in the built field.
     */
    fun build(): FormField {
        return FormField(
            type!!,
            displayNameRes!!,
            promptTitleRes,
            validationRules,
            required,
            editable,
            shouldDisplay,
            maxLength,
            inputType,
            showPasswordToggle,
            defaultValue
        )
    }
}
