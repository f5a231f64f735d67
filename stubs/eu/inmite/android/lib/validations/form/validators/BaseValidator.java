/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form.validators;

import android.content.Context;

import java.lang.annotation.Annotation;

import eu.inmite.android.lib.validations.form.annotations.AnnotationsHelper;
import eu.inmite.android.lib.validations.form.iface.IValidator;

/**
 * A validator whose order and message come from the annotation's order and messageId.
 */
public abstract class BaseValidator<T> implements IValidator<T> {

    @Override
    public int getOrder(Annotation annotation) {
        final Object order = AnnotationsHelper.getAnnotationValueWithName(annotation, "order");
        return order instanceof Integer ? (Integer) order : 1000;
    }

    @Override
    public String getMessage(Context context, Annotation annotation, T value) {
        final Object messageId = AnnotationsHelper.getAnnotationValueWithName(annotation, "messageId");
        return messageId instanceof Integer && (Integer) messageId != 0 ? context.getString((Integer) messageId) : null;
    }
}
