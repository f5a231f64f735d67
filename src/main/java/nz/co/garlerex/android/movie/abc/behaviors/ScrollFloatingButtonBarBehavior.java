/*
 * Slides a bar down while nested content scrolls toward its end and back up when scrolling
 * reverses, moving it with the finger during the scroll. When the scroll stops, it animates the
 * bar fully in or out. isShowing carries the last scroll direction between the two callbacks.
 */
package nz.co.garlerex.android.movie.abc.behaviors;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollFloatingButtonBarBehavior extends CoordinatorLayout.Behavior<View> {

    private boolean isShowing = true;

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View child,
            @NonNull View target,
            int dx,
            int dy,
            @NonNull int[] consumed,
            int type) {
        // Checking if scrolling up or down
        if (dy > 0) {
            isShowing = false;
        } else if (dy < 0) {
            isShowing = true;
        }

        // Manually handling scrolling (without smooth scrolling)
        float newoffset = child.getTranslationY() + dy;
        // Clamps the offset to between zero and the bar's height: with a 100 px bar at 90, a dy of
        // 30 gives 120, which is held at 100. consumed is not touched, so the content still
        // scrolls by the whole dy.
        newoffset = Math.max(0, Math.min(child.getHeight(), newoffset));
        child.setTranslationY(newoffset);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View child,
            @NonNull View directTargetChild,
            @NonNull View target,
            int axes,
            int type) {
        // Accepts every nested scroll, of any axis or type.
        return true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View child,
            @NonNull View target,
            int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // After a stop, the bar settles fully shown or fully hidden according to the last non-zero
        // dy, rather than resting half hidden.
        if (isShowing) {
            // Smooth restore
            child.animate().translationY(0);
        } else {
            child.animate().translationY(child.getHeight());
        }
    }
}
