/*
 * Lets a layout bind a string to a TextInputLayout's error text, so a view model can show or clear
 * a field's validation message.
 */
package nz.co.garlerex.android.movie.abc.binding;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding adapters of TextInputLayout.
 */
public class TextInputLayoutBindings {

    /**
     * Shows the error under the field; null or empty clears it.
     */
    @BindingAdapter("error")
    public static void setError(final TextInputLayout view, @Nullable final String error) {
        view.setError(error);
    }
}
