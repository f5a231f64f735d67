/*
 * Puts a sized, optionally tinted drawable at the end side of a TextView while keeping its other
 * compound drawables. The drawable is built from resource ids for the image, width, height and
 * colour, and an optional padding resource sets the gap between text and drawable.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

private fun createDrawable(context: Context, @DrawableRes drawableRes: Int, @DimenRes widthRes: Int, @DimenRes heightRes: Int, @ColorRes colorRes: Int? = null): Drawable {
    // mutate gives this drawable its own state, so the bounds and tint set below do not leak to
    // other users of the same resource.
    val drawable = context.resources.getDrawable(drawableRes, null).mutate()
    // Bounds must be set here because setCompoundDrawablesRelative uses the drawables' existing
    // bounds rather than sizing them.
    drawable.setBounds(
        0,
        0,
        context.resources.getDimensionPixelSize(widthRes),
        context.resources.getDimensionPixelSize(heightRes))
    colorRes?.let {
        // SRC_IN keeps the drawable's shape and alpha but replaces its pixels with the given
        // colour.
        drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_IN)
    }

    return drawable
}

fun TextView.setDrawableEnd(context: Context, @DrawableRes drawableRes: Int, @DimenRes widthRes: Int, @DimenRes heightRes: Int, @ColorRes colorRes: Int? = null, @DimenRes paddingRes: Int? = null) {
    val d = createDrawable(context, drawableRes, widthRes, heightRes, colorRes)
    // Indices 0, 1 and 3 are the start, top and bottom drawables, kept as they were; only the end
    // slot changes.
    this.setCompoundDrawablesRelative(this.compoundDrawablesRelative[0], this.compoundDrawablesRelative[1], d, this.compoundDrawablesRelative[3])
    // Without a padding resource the view keeps its current drawable padding.
    paddingRes?.let {
        this.compoundDrawablePadding = context.resources.getDimensionPixelSize(it)
    }
}
