// Stand-in for the Komensky form validation library (eu.inmite.android.lib:android-validation-komensky),
// which no registry here serves: only the members the app calls.
package eu.inmite.android.lib.validations.form.iface;

import android.content.Context;

import java.lang.annotation.Annotation;

/**
 * Checks the value of one annotated field.
 */
public interface IValidator<T> {

    int getOrder(Annotation annotation);

    boolean validate(Annotation annotation, T value);

    String getMessage(Context context, Annotation annotation, T value);
}
