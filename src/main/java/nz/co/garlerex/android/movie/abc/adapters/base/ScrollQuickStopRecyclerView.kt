/*
 * A RecyclerView that stops a fling the moment a finger touches down and does not intercept that
 * touch, so the touched child receives it.
 */
package nz.co.garlerex.android.movie.abc.adapters.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollQuickStopRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val ss = scrollState
        // The state is read before the super call, because that call can change it on a down
        // event.
        var isScrollingInProgress = ss == SCROLL_STATE_SETTLING

        val res = super.onInterceptTouchEvent(event)

        if (event.actionMasked == MotionEvent.ACTION_DOWN && isScrollingInProgress) {
            parent.requestDisallowInterceptTouchEvent(false)
            // Returning false leaves the down event to the child instead of starting a drag.
            stopScroll()
            return false
        }

        return res
    }
}
