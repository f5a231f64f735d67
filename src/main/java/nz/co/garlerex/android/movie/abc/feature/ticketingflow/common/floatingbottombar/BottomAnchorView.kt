/*
 * A blank view that CoordinatorLayout gives its nested Behavior through the DefaultBehavior
 * annotation, so it can serve as an anchor without depending on siblings.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Placeholder view used as an anchor inside a coordinator layout.
 */
@CoordinatorLayout.DefaultBehavior(BottomAnchorView.Behavior::class)
class BottomAnchorView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    class Behavior : CoordinatorLayout.Behavior<BottomAnchorView> {
        // CoordinatorLayout calls this two-argument constructor when the behavior is named in
        // layout XML; the no-argument one is used when it builds the behavior from the annotation.
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        constructor() : super()

        override fun layoutDependsOn(parent: CoordinatorLayout, child: BottomAnchorView, dependency: View): Boolean {
            // The base implementation returns false, so this anchor never waits on another view's
            // layout.
            return super.layoutDependsOn(parent, child, dependency)
        }
    }
}
