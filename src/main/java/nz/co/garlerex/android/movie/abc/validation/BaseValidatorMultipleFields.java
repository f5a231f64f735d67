package nz.co.garlerex.android.movie.abc.validation;

import android.content.Context;

import eu.inmite.android.lib.validations.form.annotations.AnnotationsHelper;
import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.Annotation;

/**
 * Base class which simplifies implementation of {@link eu.inmite.android.lib.validations.form.iface.IValidator} interface
 */
public abstract class BaseValidatorMultipleFields extends BaseValidator<String[]> {

    @Override
    public String getMessage(Context context, Annotation annotation, String[] value) {
        // Reads the annotation's messageId by name. Null or a non-positive id gives no message.
        Integer id = (Integer) AnnotationsHelper.getAnnotationValueWithName(annotation, "messageId");
        return id != null && id > 0 ? context.getString(id) : null;
    }

    @Override
    public boolean validate(Annotation annotation, String[] obj) {
        // The annotation is ignored; subclasses validate only the array of values.
        return doValidate(obj);
    }

    /**
     * @param obj Array of strings to be validated.
     * @return true if Strings passed validation, false otherwise
     */
    public abstract boolean doValidate(String[] obj);
}
