/*
 * Stand-in for the Komensky form validation library (eu.inmite.android.lib.validations.form),
 * which no registry here serves.
 */
package eu.inmite.android.lib.validations.form;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eu.inmite.android.lib.validations.form.annotations.Custom;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.iface.IValidationCallback;
import eu.inmite.android.lib.validations.form.iface.IValidator;
import eu.inmite.android.lib.validations.form.validators.BaseValidator;

/**
 * Validates the text views held in a target's annotated fields. A field whose view is missing or
 * not shown is skipped. Each field reports its first failing rule, in the rules' order.
 */
public final class FormValidator {

    private FormValidator() {
    }

    /**
     * A field that failed a rule: its view, the rule's message and its order.
     */
    public static final class ValidationFail {
        public final View view;
        public final String message;
        public final int order;

        ValidationFail(View view, String message, int order) {
            this.view = view;
            this.message = message;
            this.order = order;
        }
    }

    public static synchronized boolean validate(Context context, Object target, IValidationCallback callback) {
        if (target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
        final List<ValidationFail> failures = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                final ValidationFail fail = validateField(context, target, field);
                if (fail != null) {
                    failures.add(fail);
                }
            }
        }
        Collections.sort(failures, (lhs, rhs) -> Integer.compare(lhs.order, rhs.order));
        final boolean valid = failures.isEmpty();
        if (callback != null) {
            callback.validationComplete(valid, Collections.unmodifiableList(failures));
        }
        return valid;
    }

    private static ValidationFail validateField(Context context, Object target, Field field) {
        final List<Annotation> rules = new ArrayList<>();
        for (Annotation annotation : field.getAnnotations()) {
            // Only NotEmpty and Custom are rules in this stub; the library also honours its other
            // annotations, such as MinLength and RegExp, which are ignored here.
            if (annotation instanceof NotEmpty || annotation instanceof Custom) {
                rules.add(annotation);
            }
        }
        if (rules.isEmpty()) {
            return null;
        }
        final Object value;
        try {
            field.setAccessible(true);
            value = field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
        if (!(value instanceof TextView) || !((TextView) value).isShown()) {
            return null;
        }
        final TextView view = (TextView) value;
        final String text = view.getText() == null ? "" : view.getText().toString();
        final List<IValidator<String>> validators = new ArrayList<>();
        for (Annotation annotation : rules) {
            validators.add(validatorFor(annotation));
        }
        ValidationFail first = null;
        for (int i = 0; i < rules.size(); i++) {
            final Annotation annotation = rules.get(i);
            final IValidator<String> validator = validators.get(i);
            final int order = validator.getOrder(annotation);
            if (first != null && first.order <= order) {
                continue;
            }
            boolean valid;
            try {
                valid = validator.validate(annotation, text);
            } catch (RuntimeException e) {
                valid = false;
            }
            if (!valid) {
                first = new ValidationFail(view, validator.getMessage(context, annotation, text), order);
            }
        }
        return first;
    }

    @SuppressWarnings("unchecked")
    private static IValidator<String> validatorFor(Annotation annotation) {
        if (annotation instanceof Custom) {
            try {
                return (IValidator<String>) ((Custom) annotation).value().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + ((Custom) annotation).value(), e);
            }
        }
        return new BaseValidator<String>() {
            @Override
            public boolean validate(Annotation rule, String value) {
                return value != null && !value.trim().isEmpty();
            }
        };
    }
}
