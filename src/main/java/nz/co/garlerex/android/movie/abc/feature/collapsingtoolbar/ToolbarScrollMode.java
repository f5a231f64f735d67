package nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar;

/**
 * How the collapsing toolbar behaves for the screen under it.
 */
public enum ToolbarScrollMode {
    /** A plain toolbar: no image and no scrolling. */
    Default,
    /** The image shows and scrolls away, starting expanded. */
    Collapsing_Show_Expanded,
    /** The image shows and scrolls away, starting collapsed. */
    Collapsing_Show_Collapsed,
    /** The image and its overlay fill the screen. */
    FullScreen
}
