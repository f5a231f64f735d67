/*
 * Exception carried by failed service calls. `Type.from` classifies a Volley error by its HTTP
 * response. The two-argument constructor leaves the result code and transient data null.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.Map;

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

/**
 * A failed service call: what kind of failure it was, the server's result code and transient data
 * when the server sent them, and a message to show.
 */
public class ServiceError extends Exception {

    public enum Type {
        NetworkError,
        ServerError,
        BusinessError,
        Unauthorised;

        /**
         * No response means the server was not reached; 401 and 403 mean the session was refused;
         * other 4xx answers are refusals of the request itself.
         */
        public static Type from(VolleyError error) {
            // A null error is treated like one that has no response.
            NetworkResponse response = error == null ? null : error.networkResponse;
            if (response == null) {
                return NetworkError;
            }
            if (response.statusCode == 401 || response.statusCode == 403) {
                return Unauthorised;
            }
            // 404 gives BusinessError, while 500 or 503 give ServerError. Codes below 400, such as
            // a redirect, also land in BusinessError.
            if (response.statusCode < 500) {
                return BusinessError;
            }
            return ServerError;
        }
    }

    public final Type type;
    public final ResultCode resultCode;
    /**
     * Null when built through the short constructor.
     */
    public final Map<String, String> transientData;

    public ServiceError(Type type, String message) {
        this(type, null, message, null);
    }

    public ServiceError(Type type, ResultCode resultCode, String message, Map<String, String> transientData) {
        super(message);
        this.type = type;
        this.resultCode = resultCode;
        this.transientData = transientData;
    }
}
