/*
 * Adapts a jdeferred fail callback so that a failed request rejects the deferred held in the
 * field; kind, fixed at construction, picks between the two rejection paths.
 */
package unnamed;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

import com.android.volley.VolleyError;

import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;

/**
 * Passes a failed request on to the deferred that waits for it; kind picks how.
 */
public final class FailDispatcher implements FailCallback {

    public final Deferred deferred;
    public final int kind;

    public FailDispatcher(Deferred deferred, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public void onFail(Object result) {
        // Only kind 1 takes the wrapping path; 0 and any other value fall to the default and
        // reject with the raw result.
        switch (kind) {
            case 1:
                // Booking tag info: the Volley error is wrapped for the promise.
                BookingServiceImpl.rejectTagInfoError(deferred, (VolleyError) result);
                break;
            default:
                // Marking a booking as collected: the error is passed on as it is.
                deferred.reject(result);
                break;
        }
    }
}
