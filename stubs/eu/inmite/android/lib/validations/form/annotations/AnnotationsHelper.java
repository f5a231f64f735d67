/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class AnnotationsHelper {

    private AnnotationsHelper() {
    }

    /**
     * The value of the annotation's element called name, or null when it has none.
     */
    public static Object getAnnotationValueWithName(Annotation annotation, String name) {
        try {
            final Method method = annotation.annotationType().getMethod(name);
            return method.invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
