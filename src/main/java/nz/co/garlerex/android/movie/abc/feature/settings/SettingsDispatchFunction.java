package nz.co.garlerex.android.movie.abc.feature.settings;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function type standing in for several settings mappers. The constructor pairs the
 * OneArgFunction with a kind that names the caller whose mapper it is.
 */
public final class SettingsDispatchFunction implements Function {
    
    // Names which caller's mapper the stored function is.
    public final int kind;
    public final OneArgFunction arg;

    public SettingsDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * The incoming value passes unchanged to the stored OneArgFunction, whatever the kind. Any kind
     * outside 0 to 5 falls to the SettingsRepositoryImpl case, so a mistyped kind applies the
     * function all the same instead of throwing.
     */
    @Override
    final public Object apply(Object arg) {
        switch(this.kind) {
            case 0:
                return this.arg.invoke(arg); // legacy launch: loyalty settings
            case 1:
                return this.arg.invoke(arg); // app launch response
            case 2:
                return this.arg.invoke(arg); // launch data: feature flag
            case 3:
                return this.arg.invoke(arg); // legacy launch: settings
            case 4:
                return this.arg.invoke(arg); // display config: stored profile
            case 5:
                return this.arg.invoke(arg); // display config: login option
            default:
                return this.arg.invoke(arg); // settings: fetch and store
        }
    }
}
