/*
 * Returns an error result carrying its message for an empty value, and the shared success result
 * otherwise.
 */
package nz.co.garlerex.android.movie.abc.feature.validation;

import unnamed.StringChecks;

/**
 * Refuses an empty or missing text.
 */
public class RequiredStringValidator extends ValidatorBase<String> {

    public RequiredStringValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public ValidationResult validate(String value) {
        if (StringChecks.isEmpty(value)) {
            return ValidationResult.error(errorMessage);
        }
        return ValidationResult.success();
    }
}
