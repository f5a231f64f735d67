package nz.co.garlerex.android.movie.abc.utils

import android.view.View
import nz.co.garlerex.android.movie.abc.R

object DrawerAnimationUtil {
    /**
     * At full slide the content shrinks by 20 percent.
     */
    private const val CONTENT_HEIGHT_REDUCTION_PERCENT = 0.2f

    fun applyMenuDrawerSlideAnimation(contentView: View, drawerView: View, slideOffset: Float) {
        // Scale the View based on current slide offset
        val diffScaledOffset = slideOffset * CONTENT_HEIGHT_REDUCTION_PERCENT
        // Scale runs from 1 at slideOffset 0 down to 0.8 at slideOffset 1; at 0.5 it is 0.9.
        val offsetScale = 1 - diffScaledOffset
        contentView.scaleX = offsetScale
        contentView.scaleY = offsetScale

        // Translate the View by the visible part of the drawer's width
        val xOffset = drawerView.width * slideOffset
        // x follows the visible drawer width, e.g. a 300px drawer at offset 0.5 moves content to
        // 150.
        contentView.x = xOffset
        // Elevation rises linearly with the offset, reaching the full dimension when fully open.
        contentView.translationZ = contentView.resources.getDimension(R.dimen.menu_drawer_animation_content_elevation) * slideOffset
    }
}
