/*
 * Looks up a drawable by resource id. The result is nullable, so callers must handle a missing
 * drawable.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * The app's drawables, for classes that hold no Context.
 */
interface DrawableResources {
    fun getDrawable(@DrawableRes resId: Int): Drawable?
}
