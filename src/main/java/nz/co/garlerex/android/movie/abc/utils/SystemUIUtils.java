/*
 * Reads the status bar height from the platform's own dimension resource, found by name through
 * getIdentifier. A lookup that finds nothing gives 0, and that falls back to a height of 0.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.content.Context;

/**
 * Sizes of the system's own bars.
 */
public final class SystemUIUtils {

    private SystemUIUtils() {
    }

    /**
     * The height of the status bar in pixels; 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
