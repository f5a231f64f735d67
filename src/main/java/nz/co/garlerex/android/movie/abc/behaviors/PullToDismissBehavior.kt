/*
 * Lets the user drag an app bar's CoordinatorLayout downward to dismiss its screen.
 * onInterceptTouchEvent decides, once a move passes the touch slop, whether it starts a drag, and
 * then claims the gesture. onTouchEvent moves the whole parent by translationY, never above its
 * resting position, and calls onBackPressed once the shift passes a quarter of the parent's
 * height. Both handlers share the pointer id, last y and drag flags, and reset them on press and
 * on release or cancel.
 */
package nz.co.garlerex.android.movie.abc.behaviors

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MotionEventCompat
import com.google.android.material.appbar.AppBarLayout

class PullToDismissBehavior : AppBarLayout.Behavior {

    companion object {
        /**
         * This is the fraction of the parent's height the pull must exceed. For a parent 2000 px
         * tall, a translationY above 500 triggers dismissal.
         */
        private const val THRESHOLD: Float = 1 / 4F
    }

    private var velocityTracker: VelocityTracker? = null
    private var activePointerId: Int = -1
    private var isBeingDragged: Boolean = false
    /**
     * It stays negative until the first touch event, then is read lazily from ViewConfiguration,
     * since the no-argument constructor has no context.
     */
    private var touchSlop: Int = -1
    private var lastMotionY: Float = 0F
    /**
     * Prevents onBackPressed from being called more than once per gesture. It is cleared on each
     * ACTION_DOWN.
     */
    private var isDismissed: Boolean = false

    constructor()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Requires the parent's context to be an Activity; the cast throws otherwise.
     */
    private fun checkTreshold(parent: CoordinatorLayout) {
        if (!isDismissed && parent.translationY / parent.height > THRESHOLD) {
            isDismissed = true
            (parent.context as Activity).onBackPressed()
        }
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain()
    }

    /**
     * A pull may only start while the app bar's own top-and-bottom offset is zero.
     */
    private fun getShouldInterceptTouch(): Boolean = topAndBottomOffset == 0

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }

        val action = MotionEventCompat.getActionMasked(ev)

        // Once a drag is under way, every later move is claimed at once without slop checks, so
        // the rest of the gesture goes to onTouchEvent.
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (getShouldInterceptTouch()) {
                    val pointerIndex = ev.actionIndex
                    activePointerId = ev.getPointerId(pointerIndex)
                    lastMotionY = ev.y
                    ensureVelocityTracker()
                }
                isBeingDragged = false
                isDismissed = false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex != -1) {
                        val y = ev.y
                        val distance = y - lastMotionY
                        // Moves within the slop are ignored, and lastMotionY is not updated, so
                        // small moves add up against the press position. Past the slop, a downward
                        // move starts a drag at offset zero or while the parent is already pulled.
                        // An upward move starts one only while the parent is still pulled down.
                        if (Math.abs(distance) > touchSlop) {
                            isBeingDragged = if (distance > 0) {
                                getShouldInterceptTouch() || parent.translationY > 0F
                            } else {
                                parent.translationY > 0F
                            }
                            lastMotionY = ev.y
                        }
                    }
                }
            }
        }

        if (velocityTracker != null) {
            velocityTracker!!.addMovement(ev)
        }

        // Returns true to take the gesture while dragging; otherwise the AppBarLayout.Behavior
        // handling decides.
        return isBeingDragged || super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }

        var handled = false
        var pointerIndex: Int
        var y: Float

        val action = MotionEventCompat.getActionMasked(ev)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isBeingDragged = false
                isDismissed = false
                if (getShouldInterceptTouch()) {
                    lastMotionY = ev.y
                    activePointerId = ev.getPointerId(0)
                    handled = true
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isBeingDragged = false
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
                // Any remaining shift is animated back to zero rather than left in place.
                if (parent.translationY != 0F) {
                    parent.animate().translationY(0F)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    y = ev.y
                    val distance = y - lastMotionY
                    // Applies the same start rule as onInterceptTouchEvent, for gestures that
                    // reach this handler without having been intercepted.
                    if (!isBeingDragged && Math.abs(distance) > touchSlop) {
                        isBeingDragged = when {
                            distance > 0F -> getShouldInterceptTouch() || parent.translationY > 0F
                            else -> parent.translationY > 0F
                        }
                    }
                    if (isBeingDragged) {
                        y = ev.y
                        val dy = y - lastMotionY
                        // The slop is removed from each step. With slop 8 and dy 20, the offset is
                        // 12, translationY grows by 12 and lastMotionY moves only 12, leaving 8 to
                        // count on the next move.
                        val offset = if (dy > 0) dy - touchSlop else dy + touchSlop
                        lastMotionY += offset
                        handled = true
                        // Clamped at zero, so an upward drag cannot lift the parent above its
                        // resting position. The dismissal threshold is checked after every step.
                        parent.translationY = Math.max(0F, parent.translationY + offset)
                        checkTreshold(parent)
                    }
                }
            }
        }

        if (velocityTracker != null) {
            velocityTracker!!.addMovement(ev)
        }

        return handled || super.onTouchEvent(parent, child, ev)
    }
}
