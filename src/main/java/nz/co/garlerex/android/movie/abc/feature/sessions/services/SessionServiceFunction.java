package nz.co.garlerex.android.movie.abc.feature.sessions.services;

import unnamed.OneArgFunction;
import io.reactivex.functions.Function;

/**
 * Shared Function for the mapping lambdas of the film details provider and the attribute and session
 * list services: caseIndex names which caller's lambda the wrapped function is, and every case
 * applies it.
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
                obj2 = oneArgFunction.invoke(obj); // film details: rating and film pair
                break;
            case 1:
                obj2 = oneArgFunction.invoke(obj); // attributes: territory attributes
                break;
            case 2:
                obj2 = oneArgFunction.invoke(obj); // film details: film rating
                break;
            case 3:
                obj2 = oneArgFunction.invoke(obj); // film details: model
                break;
            case 4:
                obj2 = oneArgFunction.invoke(obj); // film details: rating submitted
                break;
            case 5:
                obj2 = oneArgFunction.invoke(obj); // film details: refresh
                break;
            case 6:
                obj2 = oneArgFunction.invoke(obj); // session list: film rows
                break;
            default:
                obj2 = oneArgFunction.invoke(obj); // session list: cinema rows
                break;
        }
        return obj2;
    }
}
