package nz.co.garlerex.android.movie.abc.feature.sessions.services;

import unnamed.OneArgFunction;
import io.reactivex.functions.Function;

/**
 * Dispatches to one of several static helpers chosen by caseIndex, passing the wrapped function
 * along.
 */
public final class SessionServiceFunction implements Function {
    public final int caseIndex;
    public final OneArgFunction source;

    public SessionServiceFunction(OneArgFunction oneArgFunction, int i) {
        this.caseIndex = i;
        this.source = oneArgFunction;
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        int i = this.caseIndex;
        OneArgFunction oneArgFunction = this.source;
        // Index 7 and any out-of-range value both reach the cinema list branch.
        switch (i) {
            case 0:
                obj2 = FilmDetailsProviderImpl$filmIdToFilmDetailsModel$2.applyOptionalMapper(obj, oneArgFunction);
                break;
            case 1:
                obj2 = AttributesServiceImpl.mapAttributes(obj, oneArgFunction);
                break;
            case 2:
                obj2 = FilmDetailsProviderImpl.applyFilmRatingSingle(obj, oneArgFunction);
                break;
            case 3:
                obj2 = FilmDetailsProviderImpl.applyFilmDetailsModel(obj, oneArgFunction);
                break;
            case 4:
                obj2 = FilmDetailsProviderImpl.mapRatingSubmittedToUnit(obj, oneArgFunction);
                break;
            case 5:
                obj2 = FilmDetailsProviderImpl.applyFilmDetailsSource(obj, oneArgFunction);
                break;
            case 6:
                obj2 = SessionListServiceImpl.invokeForFilmList(obj, oneArgFunction);
                break;
            default:
                obj2 = SessionListServiceImpl.invokeForCinemaList(obj, oneArgFunction);
                break;
        }
        return obj2;
    }
}
