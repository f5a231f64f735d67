package nz.co.garlerex.android.movie.abc.feature.filter.services;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function shared by several filter service lambdas; the selector names which caller's lambda
 * the wrapped function is, and every case applies it to the input.
 */
public final class FilterServiceFunction implements Function  {
    public final int selector;
    public final OneArgFunction function;

    public FilterServiceFunction(OneArgFunction oneArgFunction, int value) {
        this.selector = value;
        this.function = oneArgFunction;
    }

    @Override
    public final Object apply(Object object) {
        // Selector values 0 to 16 each name one caller; any other value, including 17, falls
        // through to the filtered sessions switchMap. Every case applies the same wrapped function,
        // so the order of the cases changes no result.
        switch (this.selector) {
            case 0: {
                return this.function.invoke(object); // films: watchlist optional
            }
            case 1: {
                return this.function.invoke(object); // films: load error
            }
            case 2: {
                return this.function.invoke(object); // films: loaded films
            }
            case 3: {
                return this.function.invoke(object); // films: watchlist films
            }
            case 4: {
                return this.function.invoke(object); // sessions: load error
            }
            case 5: {
                return this.function.invoke(object); // sessions: loaded sessions
            }
            case 6: {
                return this.function.invoke(object); // filter: film sorting
            }
            case 7: {
                return this.function.invoke(object); // filter: cinema filter
            }
            case 8: {
                return this.function.invoke(object); // films: filter change
            }
            case 9: {
                return this.function.invoke(object); // films: load event
            }
            case 10: {
                return this.function.invoke(object); // films: watchlist feature
            }
            case 11: {
                return this.function.invoke(object); // films: switchMap
            }
            case 12: {
                return this.function.invoke(object); // films: watchlist flatMapSingle
            }
            case 13: {
                return this.function.invoke(object); // films: add error
            }
            case 14: {
                return this.function.invoke(object); // films: remove error
            }
            case 15: {
                return this.function.invoke(object); // sessions: filter change
            }
            case 16: {
                return this.function.invoke(object); // sessions: refresh
            }
            default: 
        }
        return this.function.invoke(object); // sessions: switchMap
    }
}
