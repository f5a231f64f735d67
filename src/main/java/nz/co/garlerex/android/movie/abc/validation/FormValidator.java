/*
 * Runs annotation-driven validation over a Validatable target. FieldFinder supplies a map from
 * each ValidationAccessor to its FieldInfo; validate asks each enabled accessor for a value per
 * annotation, runs that annotation's IValidator, and keeps at most one ValidationFail per field.
 * The failures, sorted by the validators' order, go to an IValidationCallback, and the overall
 * result is returned. clearErrors walks the same map and tells every accessor there is no error.
 * Every public method is static synchronized, so all share one class-wide lock and never overlap.
 */
package nz.co.garlerex.android.movie.abc.validation;

import eu.inmite.android.lib.validations.form.annotations.AnnotationsHelper;
import eu.inmite.android.lib.validations.form.iface.IValidator;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FormValidator {

    // Sends 0, the value BaseValidationAccessor documents as no error, to each accessor's
    // handleError; disabled accessors are included.
    public static synchronized void clearErrors(Validatable target) {
        final Map<ValidationAccessor, FieldInfo> allFieldsForTarget = FieldFinder.getFieldsForTarget(target);
        for (Map.Entry<ValidationAccessor, FieldInfo> entry : allFieldsForTarget.entrySet()) {
            entry.getKey().handleError(0);
        }
    }

    // Validators run in the list order of the field's ValidationInfo and the first failure ends
    // the loop, so later rules on the same field are not checked and only one failure is reported.
    private static ValidationFail performFieldValidations(Object target, FieldInfo info, ValidationAccessor accessor) {
        for (ValidationInfo validationInfo : (List<ValidationInfo>) FieldInfo.getValidationInfoList(info)) {
            final Annotation annotation = ValidationInfo.getAnnotation(validationInfo);
            boolean valid = false;
            // Any exception from reading the value or validating it is swallowed and leaves valid
            // false, so it counts as a failure.
            try {
                final String message = accessor.getValue(annotation);
                valid = ValidationInfo.getValidator(validationInfo).validate(annotation, message);
            } catch (Exception ignored) {
            }

            if (!valid) {
                // The message id comes from the annotation's messageId attribute, and the sort key
                // from the validator's getOrder for that same annotation.
                ValidationFail validationFail = new ValidationFail(accessor,
                        (Integer) AnnotationsHelper.getAnnotationValueWithName(annotation, "messageId"),
                        ValidationInfo.getValidator(validationInfo).getOrder(annotation));
                return validationFail;
            }
        }
        return null;
    }

    /**
     * Validates all fields with the default validation callback.
     * @param obj Object containing annotated fields.
     * @return true if all fields passed validation successfully, false otherwise
     */
    public static synchronized boolean validate(Validatable obj) {
        return validate(obj, new DefaultValidationCallback());
    }

    // With a null callback every field is still validated and the result returned, but the errors
    // are neither sorted nor reported.
    public static synchronized boolean validate(Validatable obj, IValidationCallback callback) {
        if (obj == null) {
            throw new IllegalArgumentException("target cannot be null");
        }

        List<ValidationFail> errors = new ArrayList<ValidationFail>();
        boolean isValid = true;
        for (Map.Entry<ValidationAccessor, FieldInfo> entry : FieldFinder.getFieldsForTarget(obj).entrySet()) {
            final FieldInfo fieldInfo = entry.getValue();
            final ValidationAccessor accessor = entry.getKey();

            // Disabled accessors are neither validated nor counted against isValid.
            if(accessor.isDisabled()) continue;

            final ValidationFail validationFail = performFieldValidations(obj, fieldInfo, accessor);

            if (validationFail != null) {
                errors.add(validationFail);
                isValid = false;
            }
        }
        if (callback != null) {
            // Ascending by order: failures with orders 3 and 1 are reported as [1, 3].
            // Collections.sort is stable, so equal orders keep the map's iteration order.
            Collections.sort(errors, new Comparator<ValidationFail>() {
                @Override
                public int compare(ValidationFail lhs, ValidationFail rhs) {
                    return lhs.order < rhs.order ? -1 : (lhs.order == rhs.order ? 0 : 1);
                }
            });
            // The callback receives a read-only view and cannot add or remove failures.
            callback.validationComplete(isValid, Collections.unmodifiableList(errors));
        }
        return isValid;
    }

    public static final class ValidationFail {
        public final ValidationAccessor validationAccessor;
        public final int messageId;
        /**
         * Package-private, read by the sort in validate.
         */
        final int order;

        private ValidationFail(ValidationAccessor validationAccessor, int messageId, int order) {
            this.validationAccessor = validationAccessor;
            this.messageId = messageId;
            this.order = order;
        }
    }

    public static class FieldInfo {

        private final List<ValidationInfo> validationInfoList;

        public FieldInfo(List<ValidationInfo> list) {
            validationInfoList = list;
        }

        public static List getValidationInfoList(FieldInfo info) {

            return info.validationInfoList;
        }
    }

    public static class ValidationInfo {

        public final int order;
        private final Annotation annotation;
        private final IValidator validator;

        /**
         * Creates information about field used during field's validation.
         * @param annotation Annotation used to annotate field.
         * @param validator  Instance of validator.
         */
        public ValidationInfo(Annotation annotation, IValidator validator) {
            this.annotation = annotation;
            this.validator = validator;
            // Computed once from the validator; ValidationFail asks the validator again rather
            // than reading this field.
            order = validator.getOrder(annotation);
        }

        public static Annotation getAnnotation(ValidationInfo i) {
            return i.annotation;
        }

        public static IValidator getValidator(ValidationInfo i) {
            return i.validator;
        }
    }
}
