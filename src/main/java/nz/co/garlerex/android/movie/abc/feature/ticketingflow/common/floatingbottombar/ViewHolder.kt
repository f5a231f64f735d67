/*
 * Wraps the bar content in a side-attached bar placed in an ancestor of an anchor view. make
 * searches upward from the anchor for that parent and throws if none is found. It then sets a
 * scroll-aware behavior and an indefinite duration, while init pads the bar container and turns
 * off its clipping.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.behaviors.ScrollFloatingButtonBarBehavior
import nz.co.garlerex.android.movie.abc.ui.views.sideview.BaseSideAttachedBar

internal class ViewHolder(parent: ViewGroup, private val content: View) : BaseSideAttachedBar<ViewHolder>(parent, content) {

    init {
        // Relies on the base constructor having given content a ViewGroup parent; the cast fails
        // otherwise.
        val bar = content.parent as ViewGroup
        val space = bar.resources.getDimensionPixelSize(R.dimen.default_space_x0_5)
        bar.setPadding(space, space, space, space)
        bar.clipToPadding = false
        // With both clip flags off, children can draw into the padding and past the bar's bounds.
        bar.clipChildren = false
    }

    companion object {
        // Walks up from the view to the nearest CoordinatorLayout or the content frame,
        // falling back to the outermost FrameLayout passed on the way
        private fun findSuitableParent(view: View?): ViewGroup? {
            var fallback: ViewGroup? = null
            var current = view
            do {
                if (current is CoordinatorLayout) return current
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) return current
                    else fallback = current
                }
                if (current != null) {
                    current = (current.parent as? View)
                }
            } while (current != null)
            // For example, with anchor → FrameLayout A → LinearLayout → FrameLayout B → root,
            // where none is the content frame or a CoordinatorLayout, B is returned. A null view
            // returns null.
            return fallback
        }

        internal fun make(anchorView: View, contentView: View): ViewHolder? {
            // A null anchor, or one with no FrameLayout or CoordinatorLayout above it, ends here
            // as IllegalArgumentException rather than a null return.
            val parent = findSuitableParent(anchorView) ?: throw IllegalArgumentException("No suitable parent")
            return ViewHolder(parent, contentView)
                .setBehavior(ScrollFloatingButtonBarBehavior())
                .setDuration(BaseSideAttachedBar.LENGTH_INDEFINITE)
        }
    }
}
