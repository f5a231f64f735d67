/*
 * Replaces an EditText in its parent with a new TextInputLayout at the same child index and moves
 * the EditText inside it, so the field gains a floating label while keeping its place among its
 * siblings.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutUtils {
    public static void wrapInFloatingLabelLayout(final EditText editText) {
        final ViewGroup parent = (ViewGroup) editText.getParent();
        final int indexOfChild = parent.indexOfChild(editText);
        // The EditText is removed before being added to the new layout because a view can have
        // only one parent.
        parent.removeView(editText);

        final TextInputLayout textInputTopLayout = new TextInputLayout(editText.getContext());
        textInputTopLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(textInputTopLayout, indexOfChild);
        textInputTopLayout.addView(editText, 0);
    }
}
