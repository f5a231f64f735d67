/*
 * A TextView that starts clipped to its configured max lines and animates its height open and shut
 * when linked expand and collapse buttons are clicked. The button ids and the animation duration
 * come from styled attributes; the buttons are looked up from the parent on attach and get a
 * shared click listener. collapse and expand each measure the target height, then drive the view's
 * exact height with a ValueAnimator. When the animation ends they restore wrap-content sizing and
 * the line limit and refresh the button visibility. isAnimating blocks overlapping runs, and
 * hasExpandableText must be set by callers for either button to show.
 */
package nz.co.garlerex.android.movie.abc.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.core.view.ViewCompat

import nz.co.garlerex.android.movie.abc.R

class SimpleExpandableTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TextView(context, attrs, defStyle) {
    private val animationDuration: Long
    private val collapseButtonId: Int
    private val expandButtonId: Int
    private val expandInterpolator = AccelerateDecelerateInterpolator()
    private val collapseInterpolator = AccelerateDecelerateInterpolator()
    private var collapsedMaxLines: Int = 0

    private var expandButton: View? = null
    private var collapseButton: View? = null
    private var isExpanded: Boolean = false
    var hasExpandableText: Boolean = false
    private var isAnimating: Boolean = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0)
        // Duration is in milliseconds for the ValueAnimator and defaults to 100 when the attribute
        // is absent.
        animationDuration = a.getInt(0, 100).toLong()
        collapseButtonId = a.getResourceId(1, 0)
        expandButtonId = a.getResourceId(2, 0)
        a.recycle()
        // Whatever max lines the XML set becomes the collapsed line count restored after each
        // collapse.
        collapsedMaxLines = getSuperMaxLines()
    }

    /**
     * One listener serves both buttons; handleClick tells them apart by view id.
     */
    private val clickListener = View.OnClickListener { v -> handleClick(this, v) }

    private fun checkContent() {
        // Nothing happens while detached, because onAttachedToWindow runs this check again once
        // the buttons are found.
        if (isAttachedToWindow) {
            if (ViewCompat.isLaidOut(this)) {
                proceedCheckContent()
            } else {
                // Before the first layout there is nothing measured, so the check waits for one
                // global layout pass and unregisters itself so it runs only once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        proceedCheckContent()
                    }
                })
            }
        }
    }

    private fun getSuperMaxLines(): Int {
        return super.getMaxLines()
    }

    private fun proceedCheckContent() {
        updateButtonStates()
    }

    /**
     * This bypasses the overridden setMaxLines, so temporary limits used while animating never
     * overwrite collapsedMaxLines or trigger a content check.
     */
    private fun setSuperMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
    }

    private fun updateButtonStates() {
        // hasExpandableText is never set inside this class, so both buttons stay hidden until a
        // caller sets it to true.
        if (!hasExpandableText) {
            expandButton?.visibility = View.GONE
            collapseButton?.visibility = View.GONE
        } else {
            if (isExpanded) {
                expandButton?.visibility = View.GONE
                collapseButton?.visibility = View.VISIBLE
            } else {
                expandButton?.visibility = View.VISIBLE
                collapseButton?.visibility = View.GONE
            }
        }

    }

    fun collapse() {
        if (isExpanded && !isAnimating) {
            isAnimating = true
            // For example, at 400 px expanded, re-measuring with a 3-line limit might give 120 px,
            // and the animation then runs from 400 to 120.
            val finalHeight = measuredHeight
            setSuperMaxLines(collapsedMaxLines)
            this.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val endHeight = measuredHeight
            // The limit is lifted again so every line stays laid out while the height shrinks; the
            // real limit returns only when the animation ends.
            setSuperMaxLines(Integer.MAX_VALUE)
            val animation = ValueAnimator.ofInt(finalHeight, endHeight)
            animation.addUpdateListener { onCollapseAnimationUpdate(this, it) }
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // TextView.setHeight pins both min and max height, so both are reset here
                    // before going back to WRAP_CONTENT.
                    maxHeight = Integer.MAX_VALUE
                    minHeight = 0
                    setSuperMaxLines(collapsedMaxLines)
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    isExpanded = false
                    isAnimating = false
                    updateButtonStates()
                }
            })
            animation.setInterpolator(expandInterpolator)
            animation.duration = animationDuration
            animation.start()
        }
    }

    fun expand() {
        if (!isExpanded && !isAnimating) {
            isAnimating = true
            // Measuring at the current width with an unspecified height and no line limit gives
            // the full text height to animate toward.
            val finishedHeight = measuredHeight
            setSuperMaxLines(Integer.MAX_VALUE)
            this.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val endHeight = measuredHeight
            val animation = ValueAnimator.ofInt(finishedHeight, endHeight)
            animation.addUpdateListener { onExpandAnimationUpdate(this, it) }
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This undoes the fixed height left by the last animation frame so later text
                    // changes can resize the view.
                    maxHeight = Integer.MAX_VALUE
                    minHeight = 0
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    isExpanded = true
                    isAnimating = false
                    updateButtonStates()
                }
            })
            animation.setInterpolator(expandInterpolator)
            animation.duration = animationDuration
            animation.start()
        }
    }

    fun isAnimating(): Boolean {
        return isAnimating
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A resource id of 0 means the attribute was not given; the buttons are searched for among
        // the parent's descendants, so the parent must be a ViewGroup.
        if (collapseButtonId > 0) {
            collapseButton = (parent as ViewGroup).findViewById(collapseButtonId)
            collapseButton?.setOnClickListener(clickListener)
        }
        if (expandButtonId > 0) {
            expandButton = (parent as ViewGroup).findViewById(expandButtonId)
            expandButton?.setOnClickListener(clickListener)
        }
        checkContent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listeners stops the buttons from holding a reference to this view after
        // detach.
        collapseButton?.setOnClickListener(null)
        expandButton?.setOnClickListener(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec_: Int) {
        var heightMeasureSpec = heightMeasureSpec_
        // When collapsed to zero lines and not animating, force a zero height
        if (collapsedMaxLines == 0 && !isExpanded && !isAnimating) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setMaxLines(maxLines: Int) {
        // An outside call to setMaxLines changes the collapsed line count, not just the current
        // limit.
        super.setMaxLines(maxLines)
        collapsedMaxLines = maxLines
        checkContent()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        checkContent()
    }

    /**
     * Calling this while an animation runs does nothing, because collapse and expand both return
     * early when isAnimating is set.
     */
    fun toggle() {
        if (isExpanded) {
            collapse()
        } else {
            expand()
        }
    }

    companion object {

        private fun onCollapseAnimationUpdate(textView: SimpleExpandableTextView, animator: ValueAnimator) {
            val newHeight = animator.animatedValue as Int
            // Setting height fixes the view to exactly this many pixels on each frame.
            textView.height = newHeight
        }

        private fun onExpandAnimationUpdate(textView: SimpleExpandableTextView, animator: ValueAnimator) {
            val newHeight = animator.animatedValue as Int
            textView.height = newHeight
        }

        private fun handleClick(textView: SimpleExpandableTextView, view: View) {
            val id = view.id
            // Clicks from views whose id matches neither button are ignored.
            if (id == textView.collapseButtonId) {
                textView.collapse()
            } else if (id == textView.expandButtonId) {
                textView.expand()
            }
        }
    }
}
