/*
 * Immutable record of a form's identifier, type, response type and submitted flag, with a readable
 * toString.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FormInfo {
    @NonNull
    public final String identifier;
    @NonNull
    public final String formResponseType;
    @NonNull
    public final String formType;
    @Nullable
    public final Boolean formSubmitted;

    /**
     * The argument order puts formType before formResponseType, unlike the field order.
     * formSubmitted may be null, and toString then prints null.
     */
    public FormInfo(@NonNull String identifier, @NonNull String formType, @Nullable String formResponseType, @Nullable Boolean formSubmitted) {
        this.identifier = identifier;
        this.formResponseType = formResponseType;
        this.formType = formType;
        this.formSubmitted = formSubmitted;
    }

    @Override
    @NonNull
    public final String toString() {
        return "FormInfo{identifier='" + this.identifier + "', formResponseType='" + this.formResponseType + "', formType='" + this.formType + "', isFormSubmitted=" + this.formSubmitted + '}';
    }
}
