/*
 * Adapts a Volley error callback to one of two static error handlers on MobileApiImpl. One
 * constructor records a request carrying a parameter map and the other a request carrying a string
 * body. Each also records the request id, URL, expected response type and the deferred to settle.
 * When Volley reports a failure, onErrorResponse replays those values plus the VolleyError into
 * the handler matching how the object was built.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import nz.co.garlerex.android.movie.abc.promises.MainThreadDeferredObject;
import nz.co.garlerex.android.movie.abc.service.MobileApiImpl;

import org.jdeferred.Deferred;

public final class ApiErrorListener implements Response.ErrorListener
{
    public final MobileApiImpl api;
    public final Deferred deferred;
    public final int requestId;
    /**
     * Set only by the constructors: 0 for the map form, 1 for the body form. It tells
     * onErrorResponse how to cast payload.
     */
    public final int mode;
    /**
     * Holds either the Map or the String body. The cast in onErrorResponse depends on mode
     * matching the constructor that filled it.
     */
    public final Object payload;
    public final Class responseType;
    public final String url;
    
    public ApiErrorListener(final MobileApiImpl api, final int requestId, final String url, final Class responseType, final Map params, final MainThreadDeferredObject deferred) {
        this.mode = 0;
        this.api = api;
        this.requestId = requestId;
        this.url = url;
        this.responseType = responseType;
        this.payload = params;
        this.deferred = deferred;
    }
    
    public ApiErrorListener(final MobileApiImpl api, final int requestId, final String url, final String body, final Class responseType, final MainThreadDeferredObject deferred) {
        this.mode = 1;
        this.api = api;
        this.requestId = requestId;
        this.url = url;
        this.payload = body;
        this.responseType = responseType;
        this.deferred = deferred;
    }
    
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // The default branch covers mode 1 and casts payload to String. Case 0 casts it to Map, so
        // the two constructors map one-to-one onto the two handlers.
        switch (this.mode) {
            default: {
                MobileApiImpl.onRequestWithBodyError(this.api, this.requestId, this.url, (String)this.payload, this.responseType, this.deferred, volleyError);
                return;
            }
            case 0: {
                MobileApiImpl.onRequestError(this.api, this.requestId, this.url, this.responseType, (Map)this.payload, this.deferred, volleyError);
                return;
            }
        }
    }
}
