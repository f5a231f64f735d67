/*
 * Measures a collapsing toolbar so that, while a chosen child is shown, that child's height
 * becomes the layout's exact height. Otherwise the toolbar measures normally. The child's id is
 * read from the layout's attributes at construction.
 */
package nz.co.garlerex.android.movie.abc.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.google.android.material.appbar.CollapsingToolbarLayout

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.utils.orFalse

class RelativeSizeCollapsingToolbarLayout : CollapsingToolbarLayout {

    private var childId: Int = -1
    private var child: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        with(context.obtainStyledAttributes(attrs, R.styleable.RelativeSizeCollapsingToolbarLayout)) {
            // Index 0 of the styleable; -1 when the attribute is absent.
            childId = getResourceId(0, -1)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (child == null) {
            // Once found, the child is cached; while the lookup returns null, it is retried on
            // every measure.
            child = findViewById(childId)
        }

        if (!child?.isShown.orFalse()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Uses the child's height from an earlier measure pass, which is 0 before its first
            // measurement.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(child?.measuredHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.EXACTLY))
        }
    }
}
