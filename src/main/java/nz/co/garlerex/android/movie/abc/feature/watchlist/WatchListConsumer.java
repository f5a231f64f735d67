package nz.co.garlerex.android.movie.abc.feature.watchlist;

import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

/**
 * One Consumer for the watchlist's consumer lambdas: the selector names which caller's lambda the
 * wrapped function is, and every case passes the value to it.
 */
public final class WatchListConsumer implements Consumer {
    public final int selector;
    public final OneArgFunction argument;

    public WatchListConsumer(OneArgFunction oneArgFunction, int n) {
        this.selector = n;
        this.argument = oneArgFunction;
    }

    /**
     * Selector 0 falls through the empty case to the add rollback below; any selector other than 0
     * or 1 names the view model consumer.
     */
    @Override
    public final void accept(Object object) {
        switch (this.selector) {
            default: {
                this.argument.invoke(object); // view model consumer
                return;
            }
            case 1: {
                this.argument.invoke(object); // repository: remove rollback
                return;
            }
            case 0: 
        }
        this.argument.invoke(object); // repository: add rollback
    }
}
