/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form.iface;

import android.content.Context;

import java.lang.annotation.Annotation;

/**
 * Checks a field's value against the rule of one annotation.
 */
public interface IValidator<T> {
    int getOrder(Annotation annotation);

    boolean validate(Annotation annotation, T value);

    String getMessage(Context context, Annotation annotation, T value);
}
