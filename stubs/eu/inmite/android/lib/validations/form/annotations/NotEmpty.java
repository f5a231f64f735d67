/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated text field must not be empty or blank. messageId is the string shown when it is;
 * fields are checked, and their failures reported, in order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    int messageId() default 0;

    int order() default 1000;
}
