// Stand-in for the Komensky form validation library (eu.inmite.android.lib:android-validation-komensky),
// which no registry here serves: only the members the app calls.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The text of the annotated view must not be empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    int messageId() default 0;

    int order() default 1000;
}
