/*
 * Slides a floating action button below the screen while content scrolls toward its end. When
 * content scrolls the other way, the button returns to its place, or to a spot above an
 * overlapping Snackbar. onLayoutChild records how far the button must travel to leave, and
 * onNestedScroll picks the target offset. animate runs one translation at a time, so scroll events
 * that arrive during a running animation are dropped.
 */
package nz.co.garlerex.android.movie.abc.behaviors;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Controls the scroll aware behaviour of the FAB.
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    private ObjectAnimator mAnimator;
    private int mViewHeight;

    /**
     * CoordinatorLayout builds behaviors named in layout XML through this (Context, AttributeSet)
     * constructor; the arguments are not used.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * A new animation starts only when none is running; otherwise the call is ignored, so the
     * button ends at the earlier target even if the scroll changed direction meanwhile.
     */
    private void animate(final View target, final int moveHeight) {
        if (mAnimator == null || !mAnimator.isRunning()) {
            // Create animation
            mAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, moveHeight);
            mAnimator.start();
        }
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton child,
            final View directTargetChild,
            final View target,
            final int nestedScrollAxes) {
        // Only a purely vertical scroll is accepted; the equality test rejects a scroll that
        // reports both axes.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent,
            final FloatingActionButton child,
            final int layoutDirection) {
        final ViewGroup.MarginLayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Travel needed to hide the button fully: for example, a 56 px button with a 16 px bottom
        // margin gives 72.
        mViewHeight = child.getHeight() + layoutParams.bottomMargin;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton child,
            final View target,
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed) {
        final int snackbar = getFabTranslationYForSnackbar(coordinatorLayout, child);

        // Consumed and unconsumed deltas are summed so that scrolling past the end of the list,
        // which is left unconsumed, still hides the button.
        if (dyConsumed + dyUnconsumed > 0) {
            // if we scrolling the list up
            animate(child, mViewHeight);
        } else {
            //if we're scrolling the list down (or at the top of the list)
            animate(child, snackbar);
        }
    }

    /**
     * Returns zero or a negative offset that lifts the button over overlapping Snackbars. A 48 px
     * Snackbar at translation 0 gives 0 - 48 = -48, the lowest value among overlapping Snackbars
     * wins, and none gives 0.
     */
    private static int getFabTranslationYForSnackbar(final CoordinatorLayout parent,
            final FloatingActionButton fab) {
        float minOffset = 0;
        final List<View> dependencies = parent.getDependencies(fab);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            final View view = dependencies.get(i);
            if ((view instanceof Snackbar.SnackbarLayout) && parent.doViewsOverlap(fab, view)) {
                minOffset = Math.min(minOffset,
                        ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }

        return (int) minOffset;
    }

    /**
     * Brings the button back to its resting place, unless an animation is still running.
     */
    public void resetFab(final FloatingActionButton fab) {
        animate(fab, 0);
    }
}
