/*
 * Adapts Volley's success and error callbacks onto an RxJava SingleEmitter by routing each result
 * through a handler chosen by an integer code. One instance holds one emitter and one code for its
 * lifetime. The code picks a branch in onResponse for odd values and in onErrorResponse for even
 * values. A code that a switch does not name lands in that switch's default branch.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import nz.co.garlerex.android.framework.service.responses.IResponse;
import nz.co.garlerex.android.movie.abc.service.ConnectApiBase;
import nz.co.garlerex.android.movie.abc.service.MobileApiImpl;
import nz.co.garlerex.android.movie.abc.service.NewMobileApiImpl;
import nz.co.garlerex.android.movie.abc.service.V2ApiBase;
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataApiImpl;
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1ApiImpl;
import io.reactivex.SingleEmitter;

/**
 * Generic listener which dispatches the responses and errors to the given callback provided.
 */
public final class ResponseDispatcher implements net.openid.appauth.b.b_2, Response.Listener, Response.ErrorListener {

    /**
     * Fixed at construction and read on every callback to choose the handler, so using another
     * code needs a new instance.
     */
    public final int callbackType;
    /**
     * Emitter that every branch completes, either directly or through a static helper.
     */
    public final SingleEmitter callback;

    public ResponseDispatcher(SingleEmitter callback, int callbackType) {
        this.callbackType = callbackType;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Only the odd codes 1 through 23 have cases here; any other value, whether even like 2 or
        // out of range like 0, falls to the default post-success handler.
        switch (callbackType) {
            case 1:
                ConnectApiBase.onGetSingleSuccess(callback, response);
                break;
            case 3:
                ConnectApiBase.onPostSuccess(callback, response);
                break;
            case 5:
                ConnectApiBase.onDeleteSuccess(callback, response);
                break;
            case 7:
                // Codes 7 and 9 bypass any helper and pass the raw response straight to the
                // emitter.
                callback.onSuccess(response);
                break;
            case 9:
                callback.onSuccess(response);
                break;
            case 11:
                // The response must be an Object array here, or the cast throws ClassCastException
                // before the emitter is reached.
                NewMobileApiImpl.onArraySuccess(callback, (Object[]) response);
                break;
            case 13:
                NewMobileApiImpl.onGetSuccess(callback, response);
                break;
            case 15:
                NewMobileApiImpl.onPostSuccess(callback, response);
                break;
            case 17:
                V2ApiBase.onGetSuccess(callback, response);
                break;
            case 19:
                V2ApiBase.onPostSuccess(callback, response);
                break;
            case 21:
                // The cast narrows the value to IResponse; a response of any other type throws
                // ClassCastException here.
                callback.onSuccess((IResponse) response);
                break;
            case 23:
                LoyaltyV1ApiImpl.onGetSuccess(callback, response);
                break;
            default:
                LoyaltyV1ApiImpl.onPostSuccess(callback, response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the even codes 2 through 24 have cases here; every other code, the odd ones
        // included, goes to the default post-error handler.
        switch (callbackType) {
            case 2:
                ConnectApiBase.onGetSingleError(callback, error);
                break;
            case 4:
                ConnectApiBase.onPostError(callback, error);
                break;
            case 6:
                ConnectApiBase.onDeleteError(callback, error);
                break;
            case 8:
                MobileApiImpl.failRequestGet(callback, error);
                break;
            case 10:
                MobileApiImpl.failPost(callback, error);
                break;
            case 12:
                NewMobileApiImpl.onArrayError(callback, error);
                break;
            case 14:
                NewMobileApiImpl.onGetError(callback, error);
                break;
            case 16:
                NewMobileApiImpl.onPostError(callback, error);
                break;
            case 18:
                V2ApiBase.onGetError(callback, error);
                break;
            case 20:
                V2ApiBase.onPostError(callback, error);
                break;
            case 22:
                RestDataApiImpl.onRequestError(callback, error);
                break;
            case 24:
                LoyaltyV1ApiImpl.onGetError(callback, error);
                break;
            default:
                LoyaltyV1ApiImpl.onPostError(callback, error);
        }
    }
}
