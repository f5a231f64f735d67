/*
 * Keeps the cursor pinned after the last character and shows validation errors on the enclosing
 * layout.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * A validated edit text that keeps the cursor at the end of its text and allows no selection, so
 * reformatting the text never leaves the cursor in the middle.
 */
public class NoSelectionValidationEditText extends MaterialValidationEditText {

    public NoSelectionValidationEditText(Context context) {
        super(context);
    }

    public NoSelectionValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSelectionValidationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        final Editable text = getText();
        // For the text "1234" (length 4), a tap at position 2 gives selStart 2, so the cursor is
        // moved to 4. The resulting call with 4 and 4 then passes straight to super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
