/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form.iface;

import java.util.List;

import eu.inmite.android.lib.validations.form.FormValidator;

/**
 * Gets the outcome of a validation: whether every field passed, and the failures in order.
 */
public interface IValidationCallback {
    void validationComplete(boolean result, List<FormValidator.ValidationFail> failedValidations);
}
