package nz.co.garlerex.android.movie.abc.validation;

import java.lang.annotation.Annotation;

/**
 * Empty implementation of ValidationAccessor.
 */
public abstract class BaseValidationAccessor implements ValidationAccessor {

    /**
     * @return id of the view with the value to be validated.
     */
    public int getViewId() {
        // -1 means no view is tied to this accessor.
        return -1;
    }

    /**
     * @return String value gathered from the view.
     */
    public String getValue() {
        // By default there is no value; validators get null unless a subclass overrides this.
        return null;
    }

    /**
     * Allows to disable current accessor.
     *
     * @return true if disabled
     */
    @Override
    public boolean isDisabled() {
        return false;
    }

    /**
     * Returns value for given annotation.
     *
     * @return value of type string or null
     */
    @Override
    public String getValue(Annotation annotation) {
        // The annotation is ignored here; every validator of the field sees the same value.
        return getValue();
    }

    /**
     * Callback of validation.
     *
     * @param errorMessageId message id. If 0, no error occured.
     */
    @Override
    public void handleError(int errorMessageId) {
    }
}
