/*
 * Runs one of two static homepage actions as an RxJava Action, picked by the index given at
 * construction.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import io.reactivex.functions.Action;

public final class HomepageRunnable implements Action {
    public final int index;

    public HomepageRunnable(int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        // Only 0 selects the click action; any other index runs the create-view action.
        switch (this.index) {
            case 0:
                FilmCarouselComponent$1.ignoreClick();
                return;
            default:
                FilmCarouselComponent.ignoreCreateViewResult();
                return;
        }
    }
}
