/*
 * Builds a scroll container for a ScrollLayoutModel. It applies the model's styles, creates the
 * single child from the model, sizes that child along the scroll direction, and then wires the
 * model's callbacks and the window insets to this view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

internal class LayoutScrollView(
    context: Context,
    model: ScrollLayoutModel,
    viewEnvironment: ViewEnvironment,
) : NestedScrollView(context) {
    companion object {
        const val DEFAULT_SCROLL_POSITION = 0
    }

    init {
        // The child is not stretched to fill the viewport.
        isFillViewport = false
        clipToOutline = true

        ViewStyles.applyTo(this, model)

        val scrollChild = model.view.createView(context, viewEnvironment)
        // In vertical mode the child fills the width and wraps its height, so it can grow past the
        // viewport. Horizontal mode swaps the two.
        scrollChild.layoutParams = if (model.direction == Orientation.VERTICAL) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        addView(scrollChild)

        // Through this listener the model toggles the view's enabled state and hides it with GONE,
        // which also frees the space it took in the layout.
        model.i = object : com.urbanairship.android.layout.model.BaseModel.Listener {
            override fun setEnabled(viewEnabled: Boolean) {
                this@LayoutScrollView.isEnabled = viewEnabled
            }

            override fun f(hidden: Boolean) {
                visibility = if (hidden) View.GONE else View.VISIBLE
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(scrollChild, 1))
    }
}
