// Stand-in for the Komensky form validation library (eu.inmite.android.lib:android-validation-komensky),
// which no registry here serves: only the members the app calls.
package eu.inmite.android.lib.validations.form.iface;

import android.view.View;

import java.util.List;

import eu.inmite.android.lib.validations.form.FormValidator;

/**
 * Gets the outcome of one FormValidator.validate call.
 */
public interface IValidationCallback {

    /**
     * @param result            true when every field passed
     * @param failedValidations one entry per failed field, in ascending order of the rules
     * @param passedValidations the views that passed
     */
    void validationComplete(boolean result, List<FormValidator.ValidationFail> failedValidations,
                            List<View> passedValidations);
}
