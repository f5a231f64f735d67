/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import eu.inmite.android.lib.validations.form.iface.IValidator;

/**
 * The annotated text field must pass the validator class given as value (created with its no
 * argument constructor).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Custom {
    Class<? extends IValidator> value();

    int messageId() default 0;

    int order() default 1000;
}
