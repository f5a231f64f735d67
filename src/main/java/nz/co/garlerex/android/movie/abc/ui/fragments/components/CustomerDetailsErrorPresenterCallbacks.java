package nz.co.garlerex.android.movie.abc.ui.fragments.components;

import eu.inmite.android.lib.validations.form.FormValidator;

import java.util.List;

/**
 * Gets the fields that failed the last validation that showed errors.
 */
public interface CustomerDetailsErrorPresenterCallbacks {

    void setFailedValidations(List<FormValidator.ValidationFail> failedValidations);
}
