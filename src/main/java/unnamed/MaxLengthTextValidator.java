/*
 * Validates text input by keeping a trimmed copy of the field's text after each change. The text
 * counts as valid only when that copy is non-empty and no longer than maxLength. validate and
 * isValid give the same answer. The filter and the before/on-change hooks leave input untouched.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;

public final class MaxLengthTextValidator implements TextInputValidator {
    public final int maxLength;
    /**
     * Stays null until the first afterTextChanged, so validation fails before any edit.
     */
    public String value;

    public MaxLengthTextValidator(final int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public final boolean validate() {
        return this.isValid();
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        this.updateText(editable);
    }

    @Override
    public final void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
    }

    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int destStart, final int destEnd) {
        // Returning null from an InputFilter accepts the edit as typed, so length is never
        // enforced while typing, only by isValid.
        return null;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isValid() {
        // Length is measured after trimming. With maxLength 5, "  abc  " is valid (3), "   " is
        // invalid (0), and "abcdef" is invalid (6).
        return this.value != null && this.value.length() > 0 && this.value.length() <= this.maxLength;
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
    }

    public final void updateText(final Editable editable) {
        this.value = editable.toString().trim();
    }
}
