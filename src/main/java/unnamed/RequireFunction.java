/*
 * A script-level require function that checks for one argument and resolves it to an API name. It
 * returns the value built by that name's factory in the registry. Results are cached only when
 * they are FunctionObjects. Other values, including UNDEFINED for unknown names, are looked up or
 * rebuilt on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends FunctionObject {
    public final ApiRegistry apis;
    public final HashMap moduleCache = new HashMap();

    public RequireFunction(ApiRegistry apis) {
        super("require");
        this.apis = apis;
    }

    @Override
    public final Value call(Scope scope, List args) {
        OperatorUtils.checkArgumentCount(1, "require", args);
        String apiName = scope.resolve((Value)args.get(0)).asString();
        HashMap cache = this.moduleCache;
        if (cache.containsKey(apiName)) {
            return (Value)cache.get(apiName);
        } else {
            ApiRegistry apis = this.apis;
            Value api;
            if (apis.factories.containsKey(apiName)) {
                Callable creatorCallable = (Callable)apis.factories.get(apiName);

                try {
                    api = (Value)creatorCallable.call();
                } catch (Exception e) {
                    // A failing factory becomes an IllegalStateException that names the API, and
                    // the original exception is not attached as its cause.
                    throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(apiName)));
                }
            } else {
                api = Value.UNDEFINED;
            }

            if (api instanceof FunctionObject) {
                cache.put(apiName, (FunctionObject)api);
            }

            return api;
        }
    }
}
