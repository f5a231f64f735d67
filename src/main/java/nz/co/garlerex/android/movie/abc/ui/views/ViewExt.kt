/*
 * Small view helpers: a visibility toggle that uses GONE rather than INVISIBLE, and a chip styler
 * that takes its background color from the theme and shows a remaining-quantity text.
 */
package nz.co.garlerex.android.movie.abc.ui.views

import android.util.TypedValue
import android.view.View

import com.google.android.material.chip.Chip

import nz.co.garlerex.android.movie.abc.R

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible() = this.visibility == View.VISIBLE

fun Chip.setRewardItemRemainingText(qtyCount: Int?) {
    val typedValue = TypedValue()
    // The theme attribute is resolved to a color resource id, so the chip color follows the active
    // theme.
    context.theme.resolveAttribute(R.attr.RewardQuantityRemainingColor,typedValue,true)
    this.setChipBackgroundColorResource(typedValue.resourceId)

    this.text = this.resources.getString(R.string.number_of_item_remaining, qtyCount)
}
