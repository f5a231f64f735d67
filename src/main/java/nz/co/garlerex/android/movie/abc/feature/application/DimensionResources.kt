/*
 * Two pixel reads of a dimension: getDimension keeps the fraction, and getDimensionPixelSize
 * rounds to whole pixels.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import androidx.annotation.DimenRes

/**
 * The app's dimensions in pixels, for classes that hold no Context.
 */
interface DimensionResources {
    fun getDimension(@DimenRes resId: Int): Float

    fun getDimensionPixelSize(@DimenRes resId: Int): Int
}
