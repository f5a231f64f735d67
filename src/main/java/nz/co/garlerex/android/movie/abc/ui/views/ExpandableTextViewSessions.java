/*
 * Animates between a collapsed line limit taken from the layout and an unlimited one by driving
 * the layout height with a ValueAnimator. Expand and collapse each measure the target height first
 * and then animate the height. When the animation ends they restore the line limit and ellipsis,
 * set the height back to wrap content, update the expanded state and notify the listeners. While
 * an animation runs, both calls are ignored.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view on the sessions page that shows its collapsed lines, ending in an ellipsis, and
 * animates to its full height and back on toggle.
 */
public class ExpandableTextViewSessions extends AppCompatTextView {

    private static final long ANIMATION_DURATION = 250;

    /**
     * Told when the view has finished expanding or collapsing.
     */
    public interface OnExpandListener {
        void onExpand(ExpandableTextViewSessions view);

        void onCollapse(ExpandableTextViewSessions view);
    }

    /**
     * A listener whose callbacks do nothing, so users override only the ones they need.
     */
    public static class OnExpandListenerStub implements OnExpandListener {
        @Override
        public void onExpand(ExpandableTextViewSessions view) {
        }

        @Override
        public void onCollapse(ExpandableTextViewSessions view) {
        }
    }

    /**
     * Listeners are only ever added, and each one is told of every finished animation.
     */
    private final List<OnExpandListener> onExpandListeners = new ArrayList<>();
    private final int collapsedMaxLines;
    private boolean expanded;
    private boolean animating;

    public ExpandableTextViewSessions(Context context) {
        this(context, null);
    }

    public ExpandableTextViewSessions(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextViewSessions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The limit from the layout is the collapsed size; without one, the view shows three lines.
        collapsedMaxLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 3;
        setMaxLines(collapsedMaxLines);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void addOnExpandListener(OnExpandListener listener) {
        onExpandListeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        // Ignored when the view is already expanded or mid-animation, so repeated taps cannot
        // start overlapping animators.
        if (expanded || animating) {
            return;
        }
        // The ellipsis is dropped before measuring, so the full height is measured and no ellipsis
        // shows while the text opens.
        setEllipsize(null);
        animateTo(Integer.MAX_VALUE, true);
    }

    public void collapse() {
        if (!expanded || animating) {
            return;
        }
        animateTo(collapsedMaxLines, false);
    }

    /**
     * Measures the height at the new line limit, then animates the height there; during a
     * collapse the lines stay open until the end so the text is clipped, not cut at the start.
     */
    private void animateTo(final int maxLines, final boolean expanding) {
        animating = true;
        final int startHeight = getMeasuredHeight();
        setMaxLines(maxLines);
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int endHeight = getMeasuredHeight();
        // The target limit is set again in onAnimationEnd; for an expand the target is already
        // unlimited, so this step affects only a collapse.
        setMaxLines(Integer.MAX_VALUE);

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Each frame sets a fixed height, so the layout params stay off wrap content while the
            // animation lasts.
            params.height = (Integer) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setMaxLines(maxLines);
                if (!expanding) {
                    setEllipsize(TextUtils.TruncateAt.END);
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                // Back to wrap content, so later text or width changes resize the view normally.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                // Set only at the end, so isExpanded reports the old state during the animation
                // and a toggle then hits the animating guard.
                expanded = expanding;
                animating = false;
                // Listeners run after the state is final and the guard is cleared, so they may
                // toggle again.
                for (OnExpandListener listener : onExpandListeners) {
                    if (expanding) {
                        listener.onExpand(ExpandableTextViewSessions.this);
                    } else {
                        listener.onCollapse(ExpandableTextViewSessions.this);
                    }
                }
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }
}
