/*
 * Maps a Throwable to a fallback value by picking one of four static handlers on
 * AppLaunchDataRepositoryImpl$legacyApi$1, using the kind fixed at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.settings;

import io.reactivex.functions.Function;

public final class ErrorMappingFunction implements Function {
    
    // Selects which error fallback apply() forwards to.
    public final int kind;

    public ErrorMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        // Kinds 0, 1 and 2 each pick their own handler, and every other kind, negatives included,
        // falls to onErrorEmptyLoyalty. An argument that is not a Throwable throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return AppLaunchDataRepositoryImpl$legacyApi$1.onErrorEmptyList((Throwable)arg);
            case 1:
                return AppLaunchDataRepositoryImpl$legacyApi$1.onErrorEmptyCinemas((Throwable)arg);
            case 2:
                return AppLaunchDataRepositoryImpl$legacyApi$1.onErrorNoneOptional((Throwable)arg);
            default:
                return AppLaunchDataRepositoryImpl$legacyApi$1.onErrorEmptyLoyalty((Throwable)arg);
        }
    }
}
