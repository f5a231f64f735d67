package nz.co.garlerex.android.movie.abc.feature.settings;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function type standing in for several settings mappers. The constructor pairs the
 * OneArgFunction with a kind that picks the target.
 */
public final class SettingsDispatchFunction implements Function {
    
    // Selects which mapper apply() forwards to.
    public final int kind;
    public final OneArgFunction arg;

    public SettingsDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * The incoming value and the stored OneArgFunction both pass through unchanged. Any kind
     * outside 0 to 5 reaches the SettingsRepositoryImpl mapper, so a mistyped kind fails silently
     * into that branch instead of throwing.
     */
    @Override
    final public Object apply(Object arg) {
        switch(this.kind) {
            case 0:
                return AppLaunchDataRepositoryImpl$legacyApi$1.applyOptionalMapper(arg, this.arg);
            case 1:
                return AppLaunchDataRepositoryImpl.applyAppLaunchMapper(arg, this.arg);
            case 2:
                return AppLaunchDataRepositoryImpl.applyLoadAppLaunchMapper(arg, this.arg);
            case 3:
                return AppLaunchDataRepositoryImpl.applyLegacyMapper(arg, this.arg);
            case 4:
                return DisplayConfigRepositoryImpl.invokeMapper(arg, this.arg);
            case 5:
                return DisplayConfigServiceImpl.invokeMapper(arg, this.arg);
            default:
                return SettingsRepositoryImpl.applyMapper(arg, this.arg);
        }
    }
}
