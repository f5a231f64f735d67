/*
 * Derives a divider colour from the theme's colorForeground by keeping its red, green and blue and
 * setting a fixed alpha.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Values of the current theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * The theme's divider colour (android:listDivider, taken as a colour).
     */
    public static int resolveDividerColor(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorForeground});
        try {
            // Opaque black is used when the theme gives no colour. For 0xFF333333 the result is
            // 0x1F333333, with alpha 0x1F being 31 of 255.
            int foreground = attributes.getColor(0, 0xFF000000);
            // The divider is the foreground colour at 12% opacity.
            return (foreground & 0x00FFFFFF) | 0x1F000000;
        } finally {
            attributes.recycle();
        }
    }
}
