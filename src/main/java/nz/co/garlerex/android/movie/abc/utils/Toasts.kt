package nz.co.garlerex.android.movie.abc.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Show a Long Length Toast Message ([Toast.LENGTH_LONG])
 */
fun Fragment.longToast(@StringRes resId: Int) = activity?.longToast(resId)

/**
 * Show a Toast Message ([Toast.LENGTH_SHORT])
 */
fun Fragment.toast(@StringRes resId: Int) = activity?.toast(resId)

/**
 * Show a Long Length Toast Message ([Toast.LENGTH_LONG])
 */
fun Fragment.longToast(message: CharSequence) = activity?.longToast(message)

/**
 * Show a Toast Message ([Toast.LENGTH_SHORT])
 */
fun Fragment.toast(message: CharSequence) = activity?.toast(message)

/** Context Toasts */

fun Context.longToast(@StringRes resId: Int) = toast(resId, Toast.LENGTH_LONG)

fun Context.toast(@StringRes resId: Int) = toast(resId, Toast.LENGTH_SHORT)

fun Context.longToast(message: CharSequence) = toast(message, Toast.LENGTH_LONG)

fun Context.toast(message: CharSequence) = toast(message, Toast.LENGTH_SHORT)

/**
 * Resolves the string against this context's resources before delegating, so both overloads share
 * one creation path.
 */
private fun Context.toast(@StringRes resId: Int, duration: Int): Toast = toast(resources.getString(resId), duration)

/**
 * Returns the shown Toast so callers can cancel it early; the Fragment overloads yield null when
 * the fragment has no activity.
 */
private fun Context.toast(message: CharSequence, duration: Int): Toast = Toast.makeText(this, message, duration).apply {
    show()
}
