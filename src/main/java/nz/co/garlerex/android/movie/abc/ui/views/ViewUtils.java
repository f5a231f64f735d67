/*
 * Static helpers that read colours, drawables and layout sizes from the theme or from a style and
 * apply them to views, plus a walk from a view's context to its Activity. applyTheme builds on
 * getColorFromAttribute.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Helpers that read values from the current theme and apply them to views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Colours the refresh spinner with the theme's accent colour.
     */
    public static void applyTheme(SwipeRefreshLayout swipeRefreshLayout, Context context) {
        if (swipeRefreshLayout == null || context == null) {
            return;
        }
        swipeRefreshLayout.setColorSchemeColors(getColorFromAttribute(android.R.attr.colorAccent, context));
    }

    /**
     * The activity a view was inflated in, or null when its context wraps none.
     */
    @Nullable
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // The context is unwrapped one base context at a time, for example through a theme
        // wrapper. The walk stops at an Activity, or returns null once it reaches a context that
        // is not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @ColorInt
    public static int getColorFromAttribute(@AttrRes int attribute, Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, references to other attributes or resources are followed,
        // so the value read below is the final one.
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        // A colour resource is looked up; a plain colour value is used as it is.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    @Nullable
    public static Drawable getDrawableFromAttribute(@AttrRes int attribute, Context context) {
        TypedValue typedValue = new TypedValue();
        // Returns null when the theme lacks the attribute or it holds no resource id, as with a
        // plain colour value.
        if (!context.getTheme().resolveAttribute(attribute, typedValue, true) || typedValue.resourceId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, typedValue.resourceId);
    }

    /**
     * Layout params with the width and height that the style gives.
     */
    public static LinearLayout.LayoutParams getLinearLayoutParamsFromStyle(@StyleRes int style, Context context) {
        TypedArray array = context.obtainStyledAttributes(style,
                new int[]{android.R.attr.layout_width, android.R.attr.layout_height});
        try {
            // A size the style does not set falls back to WRAP_CONTENT. MATCH_PARENT and pixel
            // sizes both come back as ints.
            int width = array.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = array.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT);
            return new LinearLayout.LayoutParams(width, height);
        } finally {
            // The TypedArray is recycled in finally, even when reading throws.
            array.recycle();
        }
    }

    /**
     * Tints the drawable in place.
     */
    public static void tintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            // SRC_IN replaces the colour of every drawn pixel while keeping its alpha, so the
            // shape stays and takes the given colour.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
