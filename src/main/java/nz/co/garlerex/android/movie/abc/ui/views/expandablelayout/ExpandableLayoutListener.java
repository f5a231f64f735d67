/*
 * Callbacks without arguments, one for each end state of an expandable layout.
 */
package nz.co.garlerex.android.movie.abc.ui.views.expandablelayout;

/**
 * Told when an expandable layout has opened or closed.
 */
public interface ExpandableLayoutListener {

    void onOpened();

    void onClosed();
}
