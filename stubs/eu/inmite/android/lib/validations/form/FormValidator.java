// Stand-in for the Komensky form validation library (eu.inmite.android.lib:android-validation-komensky),
// which no registry here serves: only the members the app calls.
package eu.inmite.android.lib.validations.form;

import android.content.Context;
import android.text.TextUtils;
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
 * Validates the text views held in a target's fields against the NotEmpty and Custom annotations
 * on those fields. Hidden views are skipped.
 */
public final class FormValidator {

    private FormValidator() {
    }

    /**
     * One failed field: its view, the message of the first rule it failed, and that rule's order.
     */
    public static class ValidationFail {
        public final View view;
        public final String message;
        public final int order;

        public ValidationFail(View view, String message, int order) {
            this.view = view;
            this.message = message;
            this.order = order;
        }
    }

    private static final class NotEmptyValidator extends BaseValidator<String> {
        @Override
        public boolean validate(Annotation annotation, String value) {
            return !TextUtils.isEmpty(value == null ? null : value.trim());
        }
    }

    /**
     * @return true when every annotated field passed
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean validate(Context context, Object target, IValidationCallback callback) {
        final List<ValidationFail> failed = new ArrayList<>();
        final List<View> passed = new ArrayList<>();

        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                final List<Annotation> rules = new ArrayList<>();
                final NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                if (notEmpty != null) {
                    rules.add(notEmpty);
                }
                final Custom custom = field.getAnnotation(Custom.class);
                if (custom != null) {
                    rules.add(custom);
                }
                if (rules.isEmpty()) {
                    continue;
                }

                final View view = viewOf(field, target);
                if (!(view instanceof TextView) || view.getVisibility() != View.VISIBLE) {
                    continue;
                }
                final String value = ((TextView) view).getText().toString();

                ValidationFail fail = null;
                for (Annotation rule : rules) {
                    final IValidator validator = validatorFor(rule);
                    if (!validator.validate(rule, value)
                            && (fail == null || validator.getOrder(rule) < fail.order)) {
                        fail = new ValidationFail(view, validator.getMessage(context, rule, value),
                                validator.getOrder(rule));
                    }
                }
                if (fail != null) {
                    failed.add(fail);
                } else {
                    passed.add(view);
                }
            }
        }

        Collections.sort(failed, (first, second) -> Integer.compare(first.order, second.order));
        final boolean result = failed.isEmpty();
        if (callback != null) {
            callback.validationComplete(result, failed, passed);
        }
        return result;
    }

    private static View viewOf(Field field, Object target) {
        try {
            field.setAccessible(true);
            final Object value = field.get(target);
            return value instanceof View ? (View) value : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static IValidator<?> validatorFor(Annotation rule) {
        if (rule instanceof Custom) {
            try {
                return ((Custom) rule).value().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create validator " + ((Custom) rule).value(), e);
            }
        }
        return new NotEmptyValidator();
    }
}
