/*
 * A typed JSON GET request: both constructors pass Method.GET and a null body to
 * VistaVolleyJsonRequest, the second also passing extra headers, and responses are parsed with the
 * Gson instance held in GsonHolder.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.Map;

import unnamed.GsonHolder;

public class VistaVolleyGetRequest<T> extends VistaVolleyJsonRequest<T> {

    public VistaVolleyGetRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, clazz, listener, errorListener);
    }

    public VistaVolleyGetRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String,String> headers) {
        super(Method.GET, url, null, clazz, listener, errorListener, headers);
    }

    @Override
    public Gson getDeserializer() {
        return GsonHolder.gson;
    }
}
