/*
 * Callers add checks to the live list from getValidators and can attach an error field through
 * setErrorDisplay. Then they either call validate themselves or turn on validateOnChange so that
 * every set is checked. Checks run in list order and stop at the first failure.
 */
package nz.co.garlerex.android.movie.abc.feature.validation;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

/**
 * An observable value with validators. The first validator that refuses the value puts its message
 * in errorDisplay; a valid value clears it. Once validateOnChange is on, every new value is
 * checked before observers are told of it.
 */
public class ValidatedObservableField<T> extends ObservableField<T> {

    private final List<Validator> validators = new ArrayList<>();
    @Nullable
    private ObservableField<String> errorDisplay;
    private boolean validateOnChange;

    /**
     * Returns the internal list itself, so adding to it changes which checks run.
     */
    public List<Validator> getValidators() {
        return validators;
    }

    @Nullable
    public ObservableField<String> getErrorDisplay() {
        return errorDisplay;
    }

    public void setErrorDisplay(@Nullable ObservableField<String> errorDisplay) {
        this.errorDisplay = errorDisplay;
    }

    public boolean getValidateOnChange() {
        return validateOnChange;
    }

    /**
     * Turning it on checks the current value at once.
     */
    public void setValidateOnChange(boolean validateOnChange) {
        this.validateOnChange = validateOnChange;
        if (validateOnChange) {
            validate();
        }
    }

    @Override
    public void set(T value) {
        if (validateOnChange) {
            // Checks the incoming value, not the old one, before super.set. The error field is
            // therefore updated before observers hear of the change, and a failing value is still
            // stored.
            validate(value);
        }
        super.set(value);
    }

    public ValidationResult validate() {
        return validate(get());
    }

    private ValidationResult validate(T value) {
        for (Validator validator : validators) {
            ValidationResult result = validator.validate(value);
            if (!result.isValid()) {
                showError(result.getErrorMessage());
                return result;
            }
        }
        // Setting null on success clears a message left by an earlier failing check.
        showError(null);
        return ValidationResult.success();
    }

    private void showError(@Nullable String message) {
        // Without an error field the result is still returned, just not shown.
        if (errorDisplay != null) {
            errorDisplay.set(message);
        }
    }
}
