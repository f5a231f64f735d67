/*
 * An auto-complete field that routes setError through
 * MaterialValidationEditText.showErrorOnLayout, so the message lands on the nearest enclosing
 * TextInputLayout. Only when there is none does it fall back to the platform error popup with its
 * icon.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field whose validation error shows on its TextInputLayout, when it has one.
 */
public class MaterialValidationAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MaterialValidationAutoCompleteTextView(Context context) {
        super(context);
    }

    public MaterialValidationAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialValidationAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // True means a TextInputLayout has already taken the error, so the super call is skipped
        // and the error does not show twice.
        if (!MaterialValidationEditText.showErrorOnLayout(this, error)) {
            super.setError(error, icon);
        }
    }
}
