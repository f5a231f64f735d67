package nz.co.garlerex.android.movie.abc.feature.filter.services;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function shared by several filter service lambdas; the selector picks which static target
 * receives the input and the wrapped function.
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
        // Selector values 0 to 16 each map to one target; any other value, including 17, falls
        // through to mapFilteredSessions. Reordering the cases changes which lambda every existing
        // caller gets.
        switch (this.selector) {
            case 0: {
                return FilteredFilmsServiceImpl$availableWatchListOptionalStream$1.invoke$lambda$0(object, this.function);
            }
            case 1: {
                return FilteredFilmsServiceImpl$filteredFilms$1.invoke$lambda$1(object, this.function);
            }
            case 2: {
                return FilteredFilmsServiceImpl$filteredFilms$1.invoke$lambda$0(object, this.function);
            }
            case 3: {
                return FilteredFilmsServiceImpl$watchList$1.invoke$lambda$0(object, this.function);
            }
            case 4: {
                return FilteredSessionsServiceImpl$getFilteredSessions$3.invoke$lambda$1(object, this.function);
            }
            case 5: {
                return FilteredSessionsServiceImpl$getFilteredSessions$3.invoke$lambda$0(object, this.function);
            }
            case 6: {
                return FilterServiceImpl.mapFilmSorting(object, this.function);
            }
            case 7: {
                return FilterServiceImpl.mapCinemaFilter(object, this.function);
            }
            case 8: {
                return FilteredFilmsServiceImpl.mapToFilterRequest(object, this.function);
            }
            case 9: {
                return FilteredFilmsServiceImpl.mapToRefreshEvent(object, this.function);
            }
            case 10: {
                return FilteredFilmsServiceImpl.mapToAvailableWatchList(object, this.function);
            }
            case 11: {
                return FilteredFilmsServiceImpl.mapToFilteredFilmsSource(object, this.function);
            }
            case 12: {
                return FilteredFilmsServiceImpl.mapToWatchListSingle(object, this.function);
            }
            case 13: {
                return FilteredFilmsServiceImpl.mapToAddCompletable(object, this.function);
            }
            case 14: {
                return FilteredFilmsServiceImpl.mapToRemoveCompletable(object, this.function);
            }
            case 15: {
                return FilteredSessionsServiceImpl.mapFilterSelection(object, this.function);
            }
            case 16: {
                return FilteredSessionsServiceImpl.mapRefreshSelection(object, this.function);
            }
            default: 
        }
        return FilteredSessionsServiceImpl.mapFilteredSessions(object, this.function);
    }
}
