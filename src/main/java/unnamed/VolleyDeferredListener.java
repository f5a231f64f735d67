package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import nz.co.garlerex.android.framework.service.responses.IResponse;
import nz.co.garlerex.android.framework.service.responses.MarkCollectedResponse;
import nz.co.garlerex.android.movie.abc.service.ConnectApiBase;
import nz.co.garlerex.android.movie.abc.service.restbooking.RestBookingApi;

import org.jdeferred.impl.DeferredObject;

/**
 * Resolves/rejects the Deferred object based on whether this is called in response
 * to a Volley success/error call, and on the kind of request it was created for.
 */
public final class VolleyDeferredListener implements Response.Listener, Response.ErrorListener {
    // Selects which API's handler receives the callback
    public final int kind;
    public final DeferredObject deferred;

    public VolleyDeferredListener(DeferredObject deferred, int kind) {
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (kind) {
            case 0:
                ConnectApiBase.resolveGet(deferred, (IResponse) obj);
                return;
            default:
                RestBookingApi.resolveMarkCollected(deferred, (MarkCollectedResponse) obj);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1:
                ConnectApiBase.rejectGet(deferred, error);
                return;
            default:
                RestBookingApi.rejectMarkCollected(deferred, error);
                return;
        }
    }
}
