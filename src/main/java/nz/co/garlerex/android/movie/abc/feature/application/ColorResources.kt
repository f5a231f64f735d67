/*
 * Turns a colour resource id into the packed ARGB value to draw with.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * The app's colours, for classes that hold no Context.
 */
interface ColorResources {
    @ColorInt
    fun getColor(@ColorRes resId: Int): Int
}
