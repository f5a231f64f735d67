/*
 * Routes a Throwable from an RxJava error callback to one of three static handlers, chosen by the
 * index fixed at construction, so one class can serve several error callbacks.
 */
package nz.co.garlerex.android.movie.abc.ui.homepage;

import io.reactivex.functions.Consumer;

public final class HomepageErrorConsumer implements Consumer {
    public final int index;

    public HomepageErrorConsumer(int i) {
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        // Indexes 0 and 1 each pick their own handler; every other value, including negatives,
        // goes to the create-view handler.
        switch (this.index) {
            case 0:
                FilmCarouselComponent$1.ignoreClickError((Throwable) obj);
                return;
            case 1:
                FilmCarouselAdapter.ignoreFilmsError((Throwable) obj);
                return;
            default:
                FilmCarouselComponent.ignoreCreateViewError((Throwable) obj);
                return;
        }
    }
}
