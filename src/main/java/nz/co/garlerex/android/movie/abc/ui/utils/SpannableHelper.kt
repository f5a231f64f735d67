/*
 * Shrinks part of a spannable string relative to the surrounding text; a null or empty range
 * leaves it unchanged.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

fun SpannableString.applySmallerSize(range: IntRange?) {
    range?.let {
        if (range.count() > 0) {
            // IntRange is inclusive but setSpan's end is exclusive, hence last + 1; for example
            // 2..4 covers indices 2 to 4.
            setSpan(RelativeSizeSpan(0.875f), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
