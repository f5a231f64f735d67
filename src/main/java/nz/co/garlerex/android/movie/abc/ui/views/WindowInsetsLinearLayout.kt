/*
 * A LinearLayout that gives the same window insets to each child and returns them unchanged,
 * without applying any of them to its own padding. The three constructors map onto LinearLayout's,
 * so it works when built in code and when inflated from XML.
 */
package nz.co.garlerex.android.movie.abc.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

class WindowInsetsLinearLayout : LinearLayout {

    constructor(context: Context) : super(context)

    /**
     * Passes the insets on to every child and returns them unchanged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Each child receives the original insets object, whatever the earlier children did
            // with it.
            child.dispatchApplyWindowInsets(insets)
        }
        return insets
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
