package nz.co.garlerex.android.movie.abc.feature.featuremanager;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Shared Function for six mapping lambdas of the feature manager and its repository: the int names
 * which caller's lambda select$inlined is, and every case maps through that function.
 */
public final class FeatureManagerFunction implements Function {
    public final int $arity;
    public final OneArgFunction select$inlined;

    public FeatureManagerFunction(OneArgFunction oneArgFunction, int i) {
        this.$arity = i;
        this.select$inlined = oneArgFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // Values 0 to 4 name their own callers; 5 and any value outside 0 to 4 name the
        // fallback-features mapping.
        switch (this.$arity) {
            case 0:
                return this.select$inlined.invoke(obj); // repository: stored-response fallback
            case 1:
                return this.select$inlined.invoke(obj); // manager: watchlist result
            case 2:
                return this.select$inlined.invoke(obj); // manager: feature value
            case 3:
                return this.select$inlined.invoke(obj); // repository: feature by name
            case 4:
                return this.select$inlined.invoke(obj); // repository: API features
            default:
                return this.select$inlined.invoke(obj); // repository: stored features
        }
    }
}
