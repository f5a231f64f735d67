/*
 * The untyped validate casts its input to T and passes it to the typed method that each subclass
 * implements.
 */
package nz.co.garlerex.android.movie.abc.feature.validation;

/**
 * The base of the text validators: each one has the message it gives for a value it refuses.
 */
public abstract class ValidatorBase<T extends CharSequence> implements Validator {

    protected final String errorMessage;

    protected ValidatorBase(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public abstract ValidationResult validate(T value);

    @Override
    @SuppressWarnings("unchecked")
    public ValidationResult validate(Object input) {
        // T erases to CharSequence, so a non-text input throws ClassCastException here, while null
        // passes through to the subclass.
        return validate((T) input);
    }
}
