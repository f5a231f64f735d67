package nz.co.garlerex.android.movie.abc.feature.recommendation.films;

import unnamed.OneArgFunction;
import io.reactivex.functions.Function;

/**
 * Shared Function for the map and flatMap lambdas of the recommended film service and repository:
 * caseIndex names which caller's lambda the wrapped function is, and every case applies it.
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
                obj2 = oneArgFunction.invoke(obj); // now showing: sessions with territory
                break;
            case 1:
                obj2 = oneArgFunction.invoke(obj); // now showing: films list
                break;
            case 2:
                obj2 = oneArgFunction.invoke(obj); // recommended: enabled with territory
                break;
            case 3:
                obj2 = oneArgFunction.invoke(obj); // repository: response map
                break;
            case 4:
                obj2 = oneArgFunction.invoke(obj); // recommended: feature flatMap
                break;
            case 5:
                obj2 = oneArgFunction.invoke(obj); // recommended: films flatMap
                break;
            case 6:
                obj2 = oneArgFunction.invoke(obj); // recommended: films map
                break;
            case 7:
                obj2 = oneArgFunction.invoke(obj); // now showing: sessions map
                break;
            // Any index outside 0 to 7, including negatives, falls through to the now-showing
            // films map.
            default:
                obj2 = oneArgFunction.invoke(obj); // now showing: films map
                break;
        }
        return obj2;
    }
}
