/*
 * Contract for a view drawn over a collapsing toolbar. As an app bar offset listener it is told of
 * each vertical offset change, and it reports the last offset and a detail content container
 * height. IOnSizeChangedListener carries old and new sizes.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A view laid over the collapsing toolbar that follows the app bar's offset.
 */
public interface ICollapsingToolbarOverlayView extends AppBarLayout.OnOffsetChangedListener {

    /**
     * Told the size the overlay reports for itself.
     */
    interface IOnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * The last vertical offset of the app bar.
     */
    int getCollapsingToolbarOffset();

    int getDetailContentContainerHeight();
}
