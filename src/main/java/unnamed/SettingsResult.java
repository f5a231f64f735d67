/*
 * Immutable result carrying a time in milliseconds, a width and height pair, two boolean toggles,
 * a scale, a ratio and a quality value. The nested classes are small immutable pairs.
 */
package unnamed;

public final class SettingsResult {
    public final long timeMs;
    public final Dimensions dimensions;
    public final Toggles flags;

    public final double scale;
    public final double ratio;

    public final int quality;

    // The two int arguments are accepted but not stored.
    public SettingsResult(long timeMs, Dimensions dim, Toggles st, int firstUnused, int secondUnused, double scale, double ratio, int quality) {
        this.timeMs = timeMs;
        this.dimensions = dim;
        this.flags = st;
        this.scale = scale;
        this.ratio = ratio;
        this.quality = quality;
    }

    public static final class Dimensions {
        public final int width, height;
        /**
         * The first argument becomes width and the second becomes height.
         */
        public Dimensions(int r, int c) {
            this.width = r;
            this.height = c;
        }
    }

    public static final class Toggles {
        public final boolean enabledA;
        public final boolean enabledB;
        /**
         * The first argument becomes enabledA and the second becomes enabledB.
         */
        public Toggles(boolean e, boolean f) {
            this.enabledA = e;
            this.enabledB = f;
        }
    }
}
