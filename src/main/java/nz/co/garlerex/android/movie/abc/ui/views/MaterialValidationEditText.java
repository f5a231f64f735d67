/*
 * An edit text that shows validation errors on its enclosing TextInputLayout in place of the
 * platform popup. The static showErrorOnLayout is shared with
 * MaterialValidationAutoCompleteTextView, so both fields report errors the same way. Outside any
 * TextInputLayout the plain TextView error, with its icon, is used.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An edit text whose validation error shows on its TextInputLayout, when it has one.
 */
public class MaterialValidationEditText extends TextInputEditText {

    public MaterialValidationEditText(Context context) {
        super(context);
    }

    public MaterialValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialValidationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        if (!showErrorOnLayout(this, error)) {
            super.setError(error, icon);
        }
    }

    /**
     * Shows the error, or clears it when null, on the TextInputLayout that holds the view.
     *
     * @return false when the view is not inside a TextInputLayout
     */
    static boolean showErrorOnLayout(View view, CharSequence error) {
        // Walks up every ancestor, not only the direct parent, so a field wrapped in an extra
        // container inside the layout still finds it. The nearest TextInputLayout wins.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                final TextInputLayout layout = (TextInputLayout) parent;
                // Error display is enabled only for a non-null message, so passing null both
                // clears the text and turns error display off.
                layout.setErrorEnabled(error != null);
                layout.setError(error);
                return true;
            }
        }
        return false;
    }
}
