/*
 * Rejects any edit that would leave too many digits after the first decimal point.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a number field take at most digitsAfterZero digits after the decimal point.
 */
class DecimalDigitsInputFilter(private val digitsAfterZero: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would read after the edit. Returning an empty string refuses the
        // whole edit, while null keeps it as typed. With digitsAfterZero 2, typing 5 into "1.23"
        // gives "1.235", which has three digits after the point, so the edit is refused.
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        val point = result.indexOf('.')
        if (point >= 0 && result.length - point - 1 > digitsAfterZero) {
            return ""
        }
        return null
    }
}
