/*
 * Contract for an animated expandable layout. collapse, expand and toggle each come in a form with
 * a duration and a nullable interpolator and in a form without them. setDuration, setInterpolator
 * and setListener supply the other settings, and setExpanded sets the state directly.
 */
package nz.co.garlerex.android.movie.abc.ui.views.expandablelayout;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A layout that shows all of its children when expanded and only some of them when collapsed.
 */
public interface ExpandableLayout {

    void collapse(long duration, @Nullable TimeInterpolator interpolator);

    void collapse();

    /**
     * Collapses to the first remainCount children.
     */
    void collapse(int remainCount);

    void expand(long duration, @Nullable TimeInterpolator interpolator);

    void expand();

    boolean isExpanded();

    void setDuration(int duration);

    void setExpanded(boolean expanded);

    void setInterpolator(@NonNull TimeInterpolator interpolator);

    void setListener(@NonNull ExpandableLayoutListener listener);

    void toggle(long duration, @Nullable TimeInterpolator interpolator);

    void toggle();
}
