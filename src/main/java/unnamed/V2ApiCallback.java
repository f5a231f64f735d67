/*
 * Holds the name, path, API object and options of one request. When its callback runs, it forwards
 * them with the given emitter to a static V2ApiBase helper chosen by mode. Mode 0 goes to
 * subscribePostCompletable and mode 1 to subscribeDelete, and any other value goes to
 * subscribePut. Each instance is therefore tied to one helper for its whole life.
 */
package unnamed;

import java.util.Map;

import nz.co.garlerex.android.movie.abc.service.V2ApiBase;
import io.reactivex.CompletableOnSubscribe;

public final class V2ApiCallback implements CompletableOnSubscribe {
    public final int mode;
    public final String requestName;
    public final String requestPath;
    public final V2ApiBase api;
    public final Map options;

    public V2ApiCallback(String requestName, String requestPath, V2ApiBase api, Map options, int mode) {
        this.mode = mode;
        this.requestName = requestName;
        this.requestPath = requestPath;
        this.api = api;
        this.options = options;
    }

    @Override
    public final void onCallback(io.reactivex.internal.operators.completable.b.a callback) {
        int mode = this.mode;
        String requestPath = this.requestPath;
        String requestName = this.requestName;
        Map options = this.options;
        V2ApiBase api = this.api;
        // For example, mode 2 or any negative mode falls through to the default branch and reaches
        // subscribePut.
        switch (mode) {
            case 0:
                V2ApiBase.subscribePostCompletable(requestName, requestPath, api, options, callback);
                return;
            case 1:
                V2ApiBase.subscribeDelete(requestName, requestPath, api, options, callback);
                return;
            default:
                V2ApiBase.subscribePut(requestName, requestPath, api, options, callback);
                return;
        }
    }
}
