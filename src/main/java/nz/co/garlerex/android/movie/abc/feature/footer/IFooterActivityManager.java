/*
 * Footer display is tied to the activity passed in on each call, and that activity may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.footer;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Shows a screen's footer content in the footer container of its activity.
 */
public interface IFooterActivityManager {
    /**
     * animate chooses whether the footer appears with an animation.
     */
    void displayFooter(@Nullable Activity activity, IFooter footer, boolean animate);

    void clearFooter(@Nullable Activity activity);
}
