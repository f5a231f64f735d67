/*
 * Holds attribute constants for a blur view: a three-element array and an index for each attribute
 * in it.
 */
package unnamed;

public final class RealtimeBlurViewAttrs {
    public static final int[] RealtimeBlurView = new int[]{
        2130969784,
        2130969785,
        2130969786
    };

    /**
     * These indexes, 0 to 2, give the position of each attribute within the RealtimeBlurView
     * array.
     */
    public static final int RealtimeBlurView_realtimeBlurRadius = 0;
    public static final int RealtimeBlurView_realtimeDownsampleFactor = 1;
    public static final int RealtimeBlurView_realtimeOverlayColor = 2;
}
