/*
 * Hosts a full-size content child and a top-gravity panel that slides down from above the top
 * edge, moved by a ViewDragHelper. Touch events pass through onInterceptTouchEvent and
 * onTouchEvent to the helper, whose callback keeps the panel between hidden and shown and stores
 * its visible fraction in scrimOpacity and LayoutParams.onScreen, which onLayout reads. Releases,
 * outside taps and setState lead to startSettlingAnimation, which posts SettleRunnable each frame
 * until the helper stops, then reports the final state. drawChild clips the content below the
 * panel and paints a scrim and shadow over it.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;
import androidx.customview.widget.ViewDragHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import nz.co.garlerex.android.movie.abc.R;

/**
 * A slide panel from Top. Can have a single draggable child view supporting a vertical drag helper
 * to move it along.
 * <p>
 * A default of heights of panel is taken from view measure specs and its width is at within its
 * specified MarginLayoutParams.
 */
public class SlidingTopLayout extends ViewGroup {

    /**
     * State codes returned by getState and sent to OnStateListener; only VISIBLE and HIDDEN are
     * accepted as targets by startSettlingAnimation, while DRAGGING and SETTLING are passing
     * states.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_HIDDEN = 4;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_VISIBLE = 3;

    /**
     * Black scrim whose alpha byte, 0x99, is scaled by scrimOpacity in drawChild.
     */
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;
    /**
     * Single attribute read by LayoutParams(Context, AttributeSet); its position 0 is the index
     * passed to TypedArray.getInt there.
     */
    private static final int[] LAYOUT_ATTRS = new int[] {
            android.R.attr.layout_gravity
    };

    // Current state of the slide
    private int currentState = STATE_HIDDEN;
    // Color used for draw scrim over content
    private int scrimColor = DEFAULT_SCRIM_COLOR;
    /**
     * Fraction of the sliding view that is on screen:
     * <ul>
     * <li>0: hidden</li>
     * <li>1: fully shown</li>
     * </ul>
     */
    private float scrimOpacity;
    /**
     * Reused on every draw; only its color is changed.
     */
    private Paint scrimPaint = new Paint();
    // Active pointer Id
    private int activePointerId = -1;
    // Ignore touch events
    private boolean ignoreEvents = false;
    /**
     * Turns helper drag events into this layout's state and panel position; only vertical motion
     * is handled, so the panel keeps its left edge.
     */
    private final ViewDragHelper.Callback viewDragCallback = new ViewDragHelper.Callback() {
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps top within [-height, 0]: with a 400 px panel, a requested top of -500 becomes
            // -400 (fully hidden) and 30 becomes 0 (fully shown).
            return Math.min(0, Math.max(-child.getMeasuredHeight(), top));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // The helper uses this range when checking touch slop and timing settles; the full
            // height matches the clamp above.
            return child.getMeasuredHeight();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the drag start is mirrored, and it is assigned directly, so the listener is not
            // told; the end of a drag goes through onViewReleased and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                currentState = STATE_DRAGGING;
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            final float height = changedView.getMeasuredHeight();
            // Visible fraction: with height 400 and top -100, (-100 + 400) / 400 = 0.75; top 0
            // gives 1 and top -400 gives 0.
            final float newOnScreen = (top + height) / height;

            SlidingTopLayout.this.scrimOpacity = newOnScreen;
            ((LayoutParams) changedView.getLayoutParams()).onScreen = newOnScreen;
            // Redraw so drawChild uses the new scrim opacity; onScreen is kept so a later layout
            // pass puts the panel back at this position.
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Velocity is in pixels per second and negative means upward, so only an upward fling
            // faster than 20 hides the panel; a slow or downward release settles it open.
            if (yvel < -20) {
                startSettlingAnimation(releasedChild, STATE_HIDDEN);
            } else {
                startSettlingAnimation(releasedChild, STATE_VISIBLE);
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean shouldCapture;
            // No second capture while a drag is already running.
            if (currentState == STATE_DRAGGING) {
                shouldCapture = false;
            } else {
                // If is expanded only capture child when the scrolling view cannot scroll further down
                if (currentState == STATE_VISIBLE && activePointerId == pointerId) {
                    final View scrollingView = nestedScrollingChildRef.get();
                    // Direction 1 asks whether the content can still scroll toward its end; if it
                    // can, the gesture is left to the scrolling view instead of dragging the
                    // panel.
                    if (scrollingView != null && ViewCompat.canScrollVertically(scrollingView, 1)) {
                        shouldCapture = false;
                    } else {
                        shouldCapture = child == findSlidingView();
                    }
                } else {
                    // otherwise capture only the sliding view
                    shouldCapture = child == findSlidingView();
                }
            }
            return shouldCapture;
        }
    };

    // Nested scrolling child found inside the sliding view
    private WeakReference<View> nestedScrollingChildRef;
    private ViewDragHelper viewDragHelper;
    private final Drawable shadowDrawable;

    // The listener to our state changes
    private OnStateListener onStateListener;

    public SlidingTopLayout(Context context) {
        this(context, null);
    }

    public SlidingTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The helper is created here, before any touch or settle call uses it.
        viewDragHelper = ViewDragHelper.create(this, viewDragCallback);

        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.bottom_shadow);
    }

    /**
     * Bitmask test: every bit of checkedAbsoluteGravity must be present, so top|start matches TOP
     * while center_vertical alone does not.
     */
    private boolean checkViewAbsoluteGravity(View view, int checkedAbsoluteGravity) {
        final SlidingTopLayout.LayoutParams lp = (SlidingTopLayout.LayoutParams) view.getLayoutParams();
        return (lp.gravity & checkedAbsoluteGravity) == checkedAbsoluteGravity;
    }

    /**
     * Depth-first, pre-order search returning the first NestedScrollingChild, which may be view
     * itself; null when there is none.
     */
    private View findScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                final View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /**
     * The first child whose gravity contains TOP is the panel; null when no child has it. Called
     * on touches, layout and every draw.
     */
    private View findSlidingView() {
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            final View childView = getChildAt(i);
            if (checkViewAbsoluteGravity(childView, Gravity.TOP)) {
                return childView;
            }
        }
        return null;
    }

    /**
     * Content is recognized only by an exact NO_GRAVITY, unlike the bitmask test used for the
     * panel.
     */
    private boolean isContentView(View child) {
        return ((SlidingTopLayout.LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
    }

    /**
     * Repeated values are dropped so the listener is called once per change.
     */
    private void setStateInternal(int newState) {
        if (newState == currentState) {
            return;
        }

        currentState = newState;
        if (onStateListener != null) {
            onStateListener.onStateChanged(newState);
        }
    }

    /**
     * Only VISIBLE (top 0) and HIDDEN (top minus the measured height) are accepted; any other
     * state throws before anything changes.
     */
    private void startSettlingAnimation(View child, @State int state) {
        final int top;
        if (state == STATE_VISIBLE) {
            top = 0;
        } else if (state == STATE_HIDDEN) {
            top = -child.getMeasuredHeight();
        } else {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        // SETTLING is reported first, so a listener sees SETTLING and then the target state.
        setStateInternal(STATE_SETTLING);

        // When the helper reports no movement is needed, no runnable is posted and the target
        // state is set at once.
        if (viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            // SettleRunnable advances the slide once per animation frame.
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
        } else {
            setStateInternal(state);
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof SlidingTopLayout.LayoutParams && super.checkLayoutParams(params);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final int width = getWidth();

        // Every child other than the panel is treated as content and gets the clip, scrim and
        // shadow.
        final boolean drawContent = child != findSlidingView();

        final int offsetTop = getHeight();

        final int saveCount = canvas.save();
        int clipTop = 0;
        if (drawContent) {
            final View lastChild = findSlidingView();
            if (lastChild != null) {
                clipTop = lastChild.getBottom();
            }
            // Clip to the strip between the panel's bottom edge and the layout bottom, so content
            // behind the panel is not drawn.
            canvas.clipRect(0, clipTop, width, offsetTop);
        }

        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);

        if (drawContent) {
            // Scales only the alpha byte by scrimOpacity and keeps the RGB bits: with the default
            // alpha 0x99 (153) and opacity 0.5 the alpha becomes 76 after truncation, and opacity
            // 0 gives a transparent scrim.
            final int scrimColorWithAlpha = scrimColor & 0x00FFFFFF | ((int) (((0xFF000000 & scrimColor) >>> 24) * scrimOpacity) << 24);
            scrimPaint.setColor(scrimColorWithAlpha);
            canvas.drawRect(0, clipTop, width, offsetTop, scrimPaint);

            // The shadow covers the same strip as the scrim and is drawn after it, outside the
            // restored clip.
            shadowDrawable.setBounds(0, clipTop, width, offsetTop);
            shadowDrawable.draw(canvas);
        }
        return result;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Defaults carry no gravity, so a child added without params becomes content.
        return new SlidingTopLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are copied in every case; gravity is carried over only from a
        // SlidingTopLayout.LayoutParams source, so other sources give content-view params.
        return p instanceof SlidingTopLayout.LayoutParams ? new SlidingTopLayout.LayoutParams((SlidingTopLayout.LayoutParams) p)
                : p instanceof ViewGroup.MarginLayoutParams ? new SlidingTopLayout.LayoutParams((MarginLayoutParams) p)
                : new SlidingTopLayout.LayoutParams(p);
    }

    /**
     * Get the current state. It will be one of:
     * <p>
     * <ul>
     * <li>{@link #STATE_DRAGGING}</li>
     * <li>{@link #STATE_SETTLING}</li>
     * <li>{@link #STATE_VISIBLE}</li>
     * <li>{@link #STATE_HIDDEN}</li>
     * </ul>
     *
     * @return The current state
     */
    @State
    public int getState() {
        return currentState;
    }

    /**
     * True only in VISIBLE, which is set after a settle ends, on restore, or by setState without a
     * panel; dragging and settling count as not expanded.
     */
    public boolean isExpanded() {
        return currentState == STATE_VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final View touchView = findSlidingView();
        // Without a shown panel nothing is intercepted; ignoreEvents is set and only cleared by a
        // later DOWN, UP or CANCEL seen while the panel is shown.
        if (touchView == null || !touchView.isShown()) {
            ignoreEvents = true;
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int touchedPointerX = (int) ev.getX();
                final int touchedPointerY = (int) ev.getY();

                // The reference is assigned in onMeasure when the panel is measured; get returns
                // null when the panel holds no scrolling child.
                final View scrollingChild = nestedScrollingChildRef.get();
                if (scrollingChild != null && viewDragHelper.isViewUnder(scrollingChild, touchedPointerX, touchedPointerY)) {
                    // Remembers a pointer that lands on the scrolling child; tryCaptureView then
                    // defers to that child while it can still scroll.
                    activePointerId = ev.getPointerId(ev.getActionIndex());
                }

                // The gesture is ignored only when a pointer is tracked and this DOWN falls
                // outside the panel.
                ignoreEvents = activePointerId != -1 && !viewDragHelper.isViewUnder(touchView, touchedPointerX, touchedPointerY);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The gesture ends here, so the tracked pointer is dropped; an ignored gesture
                // also clears its flag and is not intercepted.
                activePointerId = -1;
                if (ignoreEvents) {
                    ignoreEvents = false;
                    return false;
                }
            }
        }

        if (ignoreEvents) {
            return false;
        }

        // A touch outside the sliding view hides it and intercepts the event,
        // unless the view is already hidden
        if (!viewDragHelper.isViewUnder(touchView, (int) ev.getX(), (int) ev.getY())
                && currentState != STATE_HIDDEN) {
            // A touch outside the open panel closes it, and returning true takes the gesture from
            // the content.
            startSettlingAnimation(touchView, STATE_HIDDEN);
            return true;
        }

        // Return View Drag decision
        if (viewDragHelper.shouldInterceptTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int childCount = getChildCount();
        if (childCount > 2) {
            throw new RuntimeException("SlidingTopLayout can only have 2 children: content and top child");
        }

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            final SlidingTopLayout.LayoutParams lp = (SlidingTopLayout.LayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            final int childLeft;
            final int childTop;

            if (isContentView(child)) {
                childLeft = lp.leftMargin;
                childTop = lp.topMargin;
            } else if (checkViewAbsoluteGravity(child, Gravity.TOP)) {
                // Horizontal gravity is not used; left comes from the margin. With height 400 and
                // onScreen 0.75, -400 + 300 = -100, so 100 px stay above the top edge; onScreen 0
                // puts the panel fully above.
                childTop = -childHeight + (int) (childHeight * lp.onScreen);
                childLeft = lp.leftMargin;
            } else {
                throw new RuntimeException("SlidingTopLayout only supports TOP gravity");
            }

            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call sets this layout's own size from the specs; children are measured
        // separately below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            final View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            final ViewGroup.MarginLayoutParams lp = (SlidingTopLayout.LayoutParams) childView.getLayoutParams();

            if (isContentView(childView)) {
                // Content gets exactly the parent size minus its margins, whatever its own width
                // and height say.
                final int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                final int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                childView.measure(childWidthSpec, childHeightSpec);
            } else {
                // The panel is sized from its own width and height, limited by the parent spec
                // less its margins.
                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height);
                childView.measure(childWidthSpec, childHeightSpec);

                // The scrolling child is looked up again on each measure of the panel, so changes
                // in the panel's hierarchy are picked up.
                nestedScrollingChildRef = new WeakReference<>(findScrollingChild(childView));
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SlidingTopLayout.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SlidingTopLayout.SavedState ss = (SlidingTopLayout.SavedState) state;
        // The superclass state is restored first; the open flag then applies only when a panel
        // exists.
        super.onRestoreInstanceState(ss.getSuperState());

        if (ss.opened) {
            // Mark the panel as fully shown; it is placed there on the next layout pass
            final View slideView = findSlidingView();
            if (slideView != null) {
                final SlidingTopLayout.LayoutParams lp = (SlidingTopLayout.LayoutParams) slideView.getLayoutParams();
                lp.onScreen = 1f;
                // Only the fraction and state are set here; the listener hears VISIBLE if the
                // state changed.
                setStateInternal(STATE_VISIBLE);
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SlidingTopLayout.SavedState ss = new SlidingTopLayout.SavedState(super.onSaveInstanceState());
        // Only the open flag is saved, so a panel that is dragging or settling is not restored as
        // open.
        ss.opened = currentState == STATE_VISIBLE;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);

        // While a drag is active, a new DOWN is consumed without reaching the helper.
        if (currentState == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }

        viewDragHelper.processTouchEvent(event);
        // Reports the event as handled only while the panel is being dragged.
        return currentState == STATE_DRAGGING;
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    /**
     * Set SlidingTopLayout state.
     * Possible values for state:
     * <p>
     * <ul>
     * <li>{@link #STATE_VISIBLE}</li>
     * <li>{@link #STATE_HIDDEN}</li>
     * </ul>
     *
     * @param state One of {@link #STATE_VISIBLE}, {@link #STATE_HIDDEN}
     */
    public void setState(@State final int state) {
        if (state == currentState) {
            return;
        }

        final View child = findSlidingView();
        if (child == null) {
            // Without a panel, VISIBLE or HIDDEN is stored directly without calling the listener,
            // and other values are ignored.
            if (state == STATE_VISIBLE || state == STATE_HIDDEN) {
                currentState = state;
            }
            return;
        }
        // While a layout is pending on an attached panel, the settle is posted so it runs once the
        // panel's measured height and position are current.
        if (isLayoutRequested() && ViewCompat.isAttachedToWindow(child)) {
            child.post(new Runnable() {
                @Override
                public void run() {
                    startSettlingAnimation(child, state);
                }
            });
        } else {
            // A DRAGGING or SETTLING request reaching here makes startSettlingAnimation throw.
            startSettlingAnimation(child, state);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_DRAGGING, STATE_SETTLING, STATE_VISIBLE, STATE_HIDDEN})
    public @interface State {}

    public interface OnStateListener {
        void onStateChanged(@State int newState);
    }

    /**
     * NO_GRAVITY marks content and gravity containing TOP marks the panel; onScreen is the panel's
     * visible fraction, written by the drag callback and restore and read by onLayout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        /**
         * Fraction of the sliding view that is on screen:
         * <ul>
         * <li>0: hidden</li>
         * <li>1: fully shown</li>
         * </ul>
         */
        float onScreen;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            final TypedArray a = c.obtainStyledAttributes(attrs, SlidingTopLayout.LAYOUT_ATTRS);
            // A missing layout_gravity leaves the child as content.
            this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(@Px int width, @Px int height) {
            super(width, height);
        }

        public LayoutParams(@Px int width, @Px int height, int gravity) {
            this(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(SlidingTopLayout.LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    public static class SavedState extends AbsSavedState {
        /**
         * Creator that passes the class loader on to the parcel constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        });

        boolean opened = false;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Reads the flag in the order writeToParcel writes it, after the superclass state.
            opened = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(opened ? 1 : 0);
        }
    }

    /**
     * Moves a helper settle forward one frame at a time and reports the target state once the
     * helper stops moving the view.
     */
    public class SettleRunnable implements Runnable {
        private final View capturedView;
        private final int targetState;

        public SettleRunnable(View view, @State int state) {
            capturedView = view;
            targetState = state;
        }

        @Override
        public void run() {
            // continueSettling(true) moves the view and returns true while motion remains, so the
            // runnable reposts itself for the next frame.
            if (viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(capturedView, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }

}
