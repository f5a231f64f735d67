/*
 * Holds at most one background source for a data-bound view: a drawable resource, a color
 * resource, a raw color value, a drawable or a bitmap. Each setter first calls reset so the
 * previous source is dropped, then stores the new one, then calls notifyChange so bindings re-read
 * every property. clear() leaves all five null and also notifies.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable

class ObservableBackground : BaseObservable() {
    var drawableResource: Int? = null
        private set
    var colorResource: Int? = null
        private set
    var colorValue: Int? = null
        private set
    var customDrawable: Drawable? = null
        private set
    var customBitmap: Bitmap? = null
        private set

    /**
     * Nulls all five sources without notifying, so each public method sends exactly one change
     * notification after the new value is in place.
     */
    private fun reset() {
        drawableResource = null
        colorResource = null
        colorValue = null
        customDrawable = null
        customBitmap = null
    }

    fun clear() {
        reset()
        notifyChange()
    }

    fun setBitmap(bitmap: Bitmap) {
        reset()
        customBitmap = bitmap
        notifyChange()
    }

    fun setColorResource(@ColorRes colorRes: Int) {
        reset()
        colorResource = colorRes
        notifyChange()
    }

    fun setColorValue(colorValue: Int) {
        reset()
        this.colorValue = colorValue
        notifyChange()
    }

    fun setDrawable(drawable: Drawable) {
        reset()
        customDrawable = drawable
        notifyChange()
    }

    fun setDrawableResource(@DrawableRes drawableRes: Int) {
        reset()
        drawableResource = drawableRes
        notifyChange()
    }
}
