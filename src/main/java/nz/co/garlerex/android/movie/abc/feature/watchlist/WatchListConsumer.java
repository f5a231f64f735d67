package nz.co.garlerex.android.movie.abc.feature.watchlist;

import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

/**
 * Dispatches to one of several consumers chosen by the selector.
 */
public final class WatchListConsumer implements Consumer {
    public final int selector;
    public final OneArgFunction argument;

    public WatchListConsumer(OneArgFunction oneArgFunction, int n) {
        this.selector = n;
        this.argument = oneArgFunction;
    }

    /**
     * Selector 0 falls through the empty case to the add consumer below; any selector other than 0
     * or 1 runs the view model consumer.
     */
    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            default: {
                WatchListViewModelImpl.runConsumer(object, this.argument);
                return;
            }
            case 1: {
                WatchListRepositoryImpl$remove$1.accept(object, this.argument);
                return;
            }
            case 0: 
        }
        WatchListRepositoryImpl$add$1.accept(object, this.argument);
    }
}
