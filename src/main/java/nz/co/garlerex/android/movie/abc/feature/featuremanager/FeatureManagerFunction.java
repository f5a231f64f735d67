package nz.co.garlerex.android.movie.abc.feature.featuremanager;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Shared Function whose int picks one of six mapping bodies, each given the same select$inlined
 * argument.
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
        // Values 0 to 4 map to their own cases; 5 and any value outside 0 to 4 run the
        // fallback-features mapping.
        switch (this.$arity) {
            case 0:
                return FeatureManagerRepositoryImpl$getFeatures$2.applyInvokeLambda(obj, this.select$inlined);
            case 1:
                return FeatureManagerImpl.applyInnerMapWatchlistResult(obj, this.select$inlined);
            case 2:
                return FeatureManagerImpl.applyInnerMapFeatureValueResult(obj, this.select$inlined);
            case 3:
                return FeatureManagerRepositoryImpl.applyInnerMapOptionalFeature(obj, this.select$inlined);
            case 4:
                return FeatureManagerRepositoryImpl.applyInnerMapFeatureList(obj, this.select$inlined);
            default:
                return FeatureManagerRepositoryImpl.applyInnerMapFallbackFeatures(obj, this.select$inlined);
        }
    }
}
