package nz.co.garlerex.android.movie.abc.feature.recommendation.films;

import unnamed.OneArgFunction;
import io.reactivex.functions.Function;

/**
 * Dispatches to one of several static helpers chosen by caseIndex, passing the wrapped function
 * along.
 */
public final class RecommendedFilmFunction implements Function {
    public final int caseIndex;
    public final OneArgFunction source;

    /**
     * The index fixes which branch apply uses for the life of the object.
     */
    public RecommendedFilmFunction(OneArgFunction oneArgFunction, int i) {
        this.caseIndex = i;
        this.source = oneArgFunction;
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        int i = this.caseIndex;
        OneArgFunction oneArgFunction = this.source;
        switch (i) {
            case 0:
                obj2 = RecommendedFilmServiceImpl$getNowShowingFilms$1.applySessionsWithTerritory(obj, oneArgFunction);
                break;
            case 1:
                obj2 = RecommendedFilmServiceImpl$getNowShowingFilms$2.applyFilmsList(obj, oneArgFunction);
                break;
            case 2:
                obj2 = RecommendedFilmServiceImpl$getRecommendedFilms$1.applyEnabledWithTerritory(obj, oneArgFunction);
                break;
            case 3:
                obj2 = RecommendedFilmRepositoryImpl.applyMapper(obj, oneArgFunction);
                break;
            case 4:
                obj2 = RecommendedFilmServiceImpl.applyFeatureFlatMap(obj, oneArgFunction);
                break;
            case 5:
                obj2 = RecommendedFilmServiceImpl.applyRecommendedFilmsFlatMap(obj, oneArgFunction);
                break;
            case 6:
                obj2 = RecommendedFilmServiceImpl.applyRecommendedFilmsMapper(obj, oneArgFunction);
                break;
            case 7:
                obj2 = RecommendedFilmServiceImpl.applyNowShowingSessionsMap(obj, oneArgFunction);
                break;
            // Any index outside 0 to 7, including negatives, falls through to the now-showing
            // films map.
            default:
                obj2 = RecommendedFilmServiceImpl.applyNowShowingFilmsMap(obj, oneArgFunction);
                break;
        }
        return obj2;
    }
}
