/*
 * Shows a content view as a bar that slides in from one edge of a parent layout and slides back
 * out when dismissed. A SideAttachedBarManager decides when the bar is shown or dismissed; it
 * reaches the bar through managerCallback, which posts MSG_SHOW or MSG_DISMISS to a main-looper
 * handler. That handler calls showView or hideView. showView adds the container to the parent and
 * animates it in once it has a size, and the end of that animation reports onShown. hideView
 * animates out, or skips straight to onViewHidden, which reports onDismissed and detaches the
 * views. Subclasses chain setters through the self type B before calling show().
 */
package nz.co.garlerex.android.movie.abc.ui.views.sideview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.behavior.SwipeDismissBehavior
import unnamed.isOneOf

@Suppress("LeakingThis")
abstract class BaseSideAttachedBar<B : BaseSideAttachedBar<B>?> internal constructor(
    private val parent: ViewGroup,
    private val content: View,
    @field:BarGravity private val gravity: Int = Gravity.BOTTOM,
    private val manager: SideAttachedBarManager = SideAttachedBarManager()
) {

    /**
     * Wrapper added to the parent. It holds the content view and is the view that gets translated,
     * swiped and given insets.
     */
    private val container: SideAttachedLayout
    /**
     * Used only when the bar is not dismissible. A dismissible bar always gets its own swipe
     * Behavior instead.
     */
    private var customBehavior: CoordinatorLayout.Behavior<View>? = null

    @Duration
    private var duration = 0L

    private var dismissible = false

    interface OnAttachStateChangeListener {
        fun onViewAttachedToWindow(view: View)
        fun onViewDetachedFromWindow(view: View)
    }

    interface OnLayoutChangeListener {
        fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int)
    }

    /**
     * FrameLayout that passes its attach, detach and layout events to one settable listener each,
     * so the bar can react without subclassing the parent.
     */
    class SideAttachedLayout : FrameLayout {

        var onLayoutChangeListener: BaseSideAttachedBar.OnLayoutChangeListener? = null
        var onAttachStateChangeListener: BaseSideAttachedBar.OnAttachStateChangeListener? = null

        constructor(context: Context) : super(context) {}
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

        public override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            onAttachStateChangeListener?.onViewAttachedToWindow(this)
            // Asks for insets again on each attach, so the padding set by applyWindowInsets
            // matches the window the bar has just joined.
            ViewCompat.requestApplyInsets(this)
        }

        public override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            onAttachStateChangeListener?.onViewDetachedFromWindow(this)
        }

        public override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ) {
            super.onLayout(changed, left, top, right, bottom)
            onLayoutChangeListener?.onLayoutChange(this, left, top, right, bottom)
        }

    }

    /**
     * True for LEFT, RIGHT, START and END. For these sides, init sizes the container to wrap its
     * width and fill its height.
     */
    private val isHorizontal: Boolean
        private get() = gravity.isOneOf(Gravity.LEFT, Gravity.RIGHT, Gravity.START, Gravity.END)

    private val isVertical: Boolean
        private get() = gravity.isOneOf(Gravity.TOP, Gravity.BOTTOM)

    /**
     * Pads only the edge the bar sits on. For example, a BOTTOM bar takes systemWindowInsetBottom
     * as its bottom padding and keeps its other padding. Side-attached bars are left unchanged.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(
            v.paddingLeft,
            if (gravity == Gravity.TOP) insets.systemWindowInsetTop else v.paddingTop,
            v.paddingRight,
            if (gravity == Gravity.BOTTOM) insets.systemWindowInsetBottom else v.paddingBottom
        )
        // Insets are returned unconsumed, so other views still receive them.
        return insets
    }

    /**
     * Only used to queue up messages.
     */
    val handler: Handler

    /**
     * The bar's identity inside the manager. The same object is passed to every manager call, so
     * isCurrent and isCurrentOrNext can match it. Both methods only queue messages, so all view
     * work runs later on the main looper.
     */
    private val managerCallback: SideAttachedBarManager.Callback = object : SideAttachedBarManager.Callback {
        override fun show() {
            handler.sendMessage(handler.obtainMessage(MSG_SHOW, this@BaseSideAttachedBar))
        }

        // The length is packed into arg1, but the MSG_DISMISS handler reads only obj.
        override fun dismiss(length: Long) {
            handler.sendMessage(
                handler.obtainMessage(
                    MSG_DISMISS,
                    length.toInt(),
                    0,
                    this@BaseSideAttachedBar
                )
            )
        }
    }

    /**
     * Moves the container off-screen by its own size, then animates it back to zero. For example,
     * a BOTTOM bar 120 px tall starts at translationY 120 and slides up over 250 ms. The width or
     * height must already be measured, which is why showView waits for layout.
     */
    private fun animateViewIn() {
        when (gravity) {
            Gravity.TOP -> ViewCompat.setTranslationY(container, -container.height.toFloat())
            Gravity.BOTTOM -> ViewCompat.setTranslationY(container, container.height.toFloat())
            Gravity.START, Gravity.LEFT ->
                ViewCompat.setTranslationX(container, -container.width.toFloat())
            Gravity.RIGHT, Gravity.END ->
                ViewCompat.setTranslationX(container, container.width.toFloat())
        }

        ViewCompat.animate(container)
            .translationX(0.0f)
            .translationY(0.0f)
            .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {}
                override fun onAnimationEnd(view: View) {
                    onViewShown()
                }
            }).start()
    }

    /**
     * Mirrors animateViewIn: it animates from the current position to one full size past the
     * attached edge, then finishes with onViewHidden.
     */
    private fun animateViewOut() {
        val view = ViewCompat.animate(container)
        when (gravity) {
            Gravity.TOP -> view.translationY(-container.height.toFloat())
            Gravity.BOTTOM -> view.translationY(container.height.toFloat())
            Gravity.START, Gravity.LEFT -> view.translationX(-container.width.toFloat())
            Gravity.RIGHT, Gravity.END -> view.translationX(container.width.toFloat())
        }

        view.setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {}
                override fun onAnimationEnd(view: View) {
                    onViewHidden()
                }
            }).start()
    }

    /**
     * A swiped-away bar is already GONE, so it goes straight to onViewHidden without an exit
     * animation.
     */
    private fun hideView() {
        if (container.visibility == View.VISIBLE) {
            animateViewOut()
        } else {
            onViewHidden()
        }
    }

    /**
     * Tells the manager first, then detaches the container from its parent and the content from
     * the container.
     */
    internal fun onViewHidden() {
        manager.onDismissed(managerCallback)
        if (container.parent is ViewGroup) {
            val group = container.parent as ViewGroup
            group.removeView(container)
        }

        container.removeView(content)
    }

    private fun onViewShown() {
        manager.onShown(managerCallback)
    }

    /**
     * Only adds the container when it has no parent, so a repeated MSG_SHOW does not add it twice.
     */
    private fun showView() {
        if (container.parent == null) {
            val params =
                container.layoutParams

            if (params is CoordinatorLayout.LayoutParams) {
                // Swipe dismissal is configured only when the container's params are
                // CoordinatorLayout params. init sets params of that type.
                if (dismissible) {
                    val behavior = Behavior()
                    // The content starts fading after a swipe of 10% of the view's width and is
                    // fully faded at 60%.
                    behavior.setStartAlphaSwipeDistance(BEHAVIOR_SWIPE_ALPHA_START_DISTANCE)
                    behavior.setEndAlphaSwipeDistance(BEHAVIOR_SWIPE_ALPHA_END_DISTANCE)
                    // A bar on a side can be swiped only toward its own edge. A TOP or BOTTOM bar
                    // can be swiped either way.
                    behavior.setSwipeDirection(
                        when (gravity) {
                            Gravity.LEFT, Gravity.START -> SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                            Gravity.RIGHT, Gravity.END -> SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                            else -> SwipeDismissBehavior.SWIPE_DIRECTION_ANY
                        }
                    )
                    behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
                        override fun onDismiss(view: View) {
                            // Hiding the view first makes hideView take the no-animation path when
                            // the dismissal comes back through the manager.
                            view.visibility = View.GONE
                            dispatchDismiss(Callback.DISMISS_EVENT_SWIPE)
                        }

                        // While a drag or settle is in progress, the manager's timeout is paused.
                        // It is restored once the view is idle.
                        override fun onDragStateChanged(state: Int) {
                            when (state) {
                                SwipeDismissBehavior.STATE_DRAGGING,
                                SwipeDismissBehavior.STATE_SETTLING -> manager.pauseTimeout(
                                    managerCallback
                                )
                                SwipeDismissBehavior.STATE_IDLE -> manager.restoreTimeoutIfPaused(
                                    managerCallback
                                )
                            }
                        }
                    })
                    params.behavior = behavior
                } else {
                    customBehavior?.let {
                        params.behavior = customBehavior
                    }
                }

                params.gravity = gravity
                // Marks the bar's edge as an inset edge, so other CoordinatorLayout children that
                // dodge that edge can move clear of it.
                params.insetEdge = gravity
            }

            parent.addView(container, params)
        }

        // If the container leaves the window while the manager still counts the bar as shown or
        // queued, onViewHidden is posted so the manager releases it.
        container.onAttachStateChangeListener =
            object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    if (isShownOrQueued) {
                        handler.post { onViewHidden() }
                    }
                }
            }

        // A container that has already been laid out has a size and can animate at once. Otherwise
        // the first layout pass starts the animation.
        if (ViewCompat.isLaidOut(container)) {
            animateViewIn()
        } else {
            container.onLayoutChangeListener =
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int
                    ) {
                        // The listener clears itself first, so later layout passes do not restart
                        // the entry animation.
                        container.onLayoutChangeListener = null
                        animateViewIn()
                    }
                }
        }
    }

    /**
     * Goes through the manager rather than hiding the view directly. The manager then calls back
     * through managerCallback.dismiss.
     */
    fun dismiss() {
        dispatchDismiss(Callback.DISMISS_EVENT_MANUAL)
    }

    fun dispatchDismiss(@Callback.DismissEvent event: Long) {
        manager.dismiss(managerCallback, event)
    }

    @Duration
    @SuppressLint("WrongConstant")
    fun getDuration(): Long {
        return duration
    }

    fun isDismissible(): Boolean {
        return dismissible
    }

    /**
     * Both properties ask the manager about managerCallback. isShownOrQueued is also true while
     * the bar waits behind another one.
     */
    val isShown: Boolean
        get() = manager.isCurrent(managerCallback)

    val isShownOrQueued: Boolean
        get() = manager.isCurrentOrNext(managerCallback)

    /**
     * Takes effect at the next showView that adds the container, and only when dismissible is
     * false.
     */
    fun setBehavior(behavior: CoordinatorLayout.Behavior<View>): B {
        customBehavior = behavior

        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    fun setDismissible(dismissible: Boolean): B {
        this.dismissible = dismissible

        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    fun setDuration(@Duration duration: Long): B {
        this.duration = duration

        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Swipe handling for the container. It also pauses the manager's timeout while a finger is on
     * the bar.
     */
    inner class Behavior : SwipeDismissBehavior<SideAttachedLayout>() {
        override fun canSwipeDismissView(child: View): Boolean {
            return child is SideAttachedLayout
        }

        /**
         * A touch that starts inside the bar pauses the timeout, and lifting or cancelling
         * restores it. This works whether or not a swipe follows.
         */
        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout, child: SideAttachedLayout, event: MotionEvent
        ): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> if (parent.isPointInChildBounds(
                        child,
                        event.x.toInt(),
                        event.y.toInt()
                    )
                ) {
                    manager.pauseTimeout(managerCallback)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> manager.restoreTimeoutIfPaused(
                    managerCallback
                )
            }

            // Always delegates afterwards, so the normal swipe detection still sees every event.
            return super.onInterceptTouchEvent(parent, child, event)
        }
    }

    /**
     * Hands the configured duration to the manager. The bar appears only when the manager answers
     * through managerCallback.show.
     */
    fun show() {
        manager.show(duration, managerCallback)
    }

    @Retention(AnnotationRetention.SOURCE)
    protected annotation class BarGravity

    /**
     * Reason codes passed to the manager with a dismissal. The swipe listener sends SWIPE and
     * dismiss() sends MANUAL.
     */
    abstract class Callback<B> {
        @Retention(AnnotationRetention.SOURCE)
        annotation class DismissEvent

        companion object {
            const val DISMISS_EVENT_SWIPE = 0L
            const val DISMISS_EVENT_ACTION = 1L
            const val DISMISS_EVENT_TIMEOUT = 2L
            const val DISMISS_EVENT_MANUAL = 3L
            const val DISMISS_EVENT_CONSECUTIVE = 4L
        }
    }

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        @IntRange(from = 1)
        annotation class Duration

        /**
         * Values the manager receives through show(duration, ...). The default duration of 0
         * equals LENGTH_LONG.
         */
        const val LENGTH_INDEFINITE = -2L
        const val LENGTH_LONG = 0L
        const val LENGTH_SHORT = -1L
        private const val BEHAVIOR_SWIPE_ALPHA_START_DISTANCE = 0.1f
        private const val BEHAVIOR_SWIPE_ALPHA_END_DISTANCE = 0.6f

        @SuppressLint("PrivateResource")
        private const val MSG_SHOW = 0

        @SuppressLint("PrivateResource")
        private const val MSG_DISMISS = 1

        private val FAST_OUT_SLOW_IN_INTERPOLATOR = FastOutSlowInInterpolator()
        private const val ANIMATION_DURATION = 250L
        private const val ANIMATION_FADE_DURATION = 180L
    }

    /**
     * Runs after the property initializers above, so handler is assigned before any
     * managerCallback message can be sent.
     */
    init {
        container = SideAttachedLayout(parent.context)
        // The container's tag holds the manager instance.
        container.tag = manager
        // Fills the attached edge and wraps across it. For example, a BOTTOM bar is MATCH_PARENT
        // wide and WRAP_CONTENT tall, and a LEFT bar the reverse. A gravity that is neither kind
        // gets MATCH_PARENT both ways.
        container.layoutParams = CoordinatorLayout.LayoutParams(
            if (isHorizontal) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            if (isVertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.addView(content)
        // Each message carries its bar in obj, and the handler calls that bar's view method.
        // Unknown message codes return false so they are not treated as handled.
        handler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
            when (message.what) {
                MSG_SHOW -> {
                    @Suppress("UNCHECKED_CAST")
                    (message.obj as BaseSideAttachedBar<*>).showView()
                    return@Callback true
                }
                MSG_DISMISS -> {
                    @Suppress("UNCHECKED_CAST")
                    (message.obj as BaseSideAttachedBar<*>).hideView()
                    return@Callback true
                }
                else -> return@Callback false
            }
        })

        // Together with the listener, this routes window insets through applyWindowInsets whenever
        // they are dispatched to the container.
        ViewCompat.setFitsSystemWindows(container, true)
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }
}
