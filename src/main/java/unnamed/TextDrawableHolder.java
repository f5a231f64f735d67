/*
 * Mutable state for text decoration: optional left and right drawables, an ordered list of
 * text-appearance span entries, and visible and enabled flags, all starting null, empty or false.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.TextAppearanceSpan;

import java.util.LinkedList;

public final class TextDrawableHolder {
    public Drawable leftDrawable = null;
    public Drawable rightDrawable = null;

    public static final class SpanEntry {
        public final Object span;

        public SpanEntry(TextAppearanceSpan span) {
            this.span = span;
        }
    }

    public final LinkedList<SpanEntry> spans = new LinkedList<>();
    public boolean visible = false;
    public boolean enabled = false;
}
