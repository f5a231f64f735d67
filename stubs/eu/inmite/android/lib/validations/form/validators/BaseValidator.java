// Stand-in for the Komensky form validation library (eu.inmite.android.lib:android-validation-komensky),
// which no registry here serves: only the members the app calls.
package eu.inmite.android.lib.validations.form.validators;

import android.content.Context;

import java.lang.annotation.Annotation;

import eu.inmite.android.lib.validations.form.annotations.AnnotationsHelper;
import eu.inmite.android.lib.validations.form.iface.IValidator;

/**
 * Reads the order and the message from the annotation's order and messageId elements.
 */
public abstract class BaseValidator<T> implements IValidator<T> {

    @Override
    public int getOrder(Annotation annotation) {
        Object order = AnnotationsHelper.getAnnotationValueWithName(annotation, "order");
        return order instanceof Integer ? (Integer) order : 0;
    }

    @Override
    public String getMessage(Context context, Annotation annotation, T value) {
        Object messageId = AnnotationsHelper.getAnnotationValueWithName(annotation, "messageId");
        if (messageId instanceof Integer && (Integer) messageId > 0) {
            return context.getString((Integer) messageId);
        }
        return null;
    }
}
