/*
 * Instances are made only through the two factories, because the constructor is private. success
 * hands back one shared instance, while error builds a new one that carries its message.
 */
package nz.co.garlerex.android.movie.abc.feature.validation;

import androidx.annotation.Nullable;

/**
 * The outcome of a validation: valid, or invalid with the message to show.
 */
public class ValidationResult {
    /**
     * Can be shared because both fields are final and its message is always null.
     */
    private static final ValidationResult SUCCESS = new ValidationResult(true, null);

    private final boolean valid;
    @Nullable
    private final String errorMessage;

    private ValidationResult(boolean valid, @Nullable String errorMessage) {
        this.valid = valid;
        this.errorMessage = errorMessage;
    }

    public static ValidationResult success() {
        return SUCCESS;
    }

    public static ValidationResult error(String errorMessage) {
        return new ValidationResult(false, errorMessage);
    }

    public boolean isValid() {
        return valid;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }
}
