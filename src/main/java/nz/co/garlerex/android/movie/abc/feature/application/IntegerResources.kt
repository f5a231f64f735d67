/*
 * Reads an integer resource value by id, for classes that hold no Context.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import androidx.annotation.IntegerRes

/**
 * The app's integer values, for classes that hold no Context.
 */
interface IntegerResources {
    fun getInteger(@IntegerRes resId: Int): Int
}
