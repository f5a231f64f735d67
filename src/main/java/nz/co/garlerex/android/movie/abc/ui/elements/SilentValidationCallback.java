package nz.co.garlerex.android.movie.abc.ui.elements;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.iface.IValidationCallback;

import java.util.List;

/**
 * Validation callback that shows nothing; used when only the outcome is wanted.
 */
public class SilentValidationCallback implements IValidationCallback {

    @Override
    public void validationComplete(boolean result, List<FormValidator.ValidationFail> failedValidations) {
    }
}
