/*
 * Data-binding adapter for android:background that applies an ObservableBackground to a view. It
 * reads all five sources and applies the first non-null one in a fixed order. With none set, it
 * clears the background by passing resource id 0.
 */
@file:JvmName("ObservableBackgroundKt")

package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("android:background")
fun setBackground(view: View, observable: ObservableBackground) {
    val drawableRes = observable.drawableResource
    val colorRes = observable.colorResource
    val colorValue = observable.colorValue
    val drawable = observable.customDrawable
    val customBitmap = observable.customBitmap

    // Order matters only if several sources are non-null: a drawable resource beats a color
    // resource, which beats a raw color, then a drawable, then a bitmap.
    when {
        drawableRes != null -> view.setBackgroundResource(drawableRes)
        colorRes != null -> view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
        colorValue != null -> view.setBackgroundColor(colorValue)
        drawable != null -> view.background = drawable
        customBitmap != null -> view.background = BitmapDrawable(view.context.resources, customBitmap)
        else -> view.setBackgroundResource(0)
    }
}
