/*
 * Hides or shows the soft keyboard through InputMethodManager. The Activity and Fragment forms
 * only find a view and pass it on to the View form. Fragment.hideKeyboard is a shorthand for the
 * Fragment form.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hiding needs only the window token, so any view in the window will do.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard of the view that has the focus, or of the window when none has.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Does nothing when there is neither a focused view nor a decor view.
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView ?: return)
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view?.findFocus() ?: fragment.view
        if (view != null) {
            hideKeyboard(view)
        } else {
            fragment.activity?.let { hideKeyboard(it) }
        }
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // The view takes focus first, since the input method is shown for the focused view.
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Fragment.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
