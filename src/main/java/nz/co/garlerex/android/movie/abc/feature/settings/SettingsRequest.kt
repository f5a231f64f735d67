/*
 * A Volley GET request that turns the settings response into a JsonObject and completes the
 * SingleEmitter supplied by SettingsApiImpl. parseNetworkResponse produces the JSON or null, and
 * deliverResponse then completes the emitter. A null result therefore becomes a BAD_DATA error
 * rather than a success. Headers come from the map built by SettingsApiImpl.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.JsonObject
import io.reactivex.SingleEmitter
import java.io.UnsupportedEncodingException
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SettingsMapping
import timber.log.Timber

class SettingsRequest(url: String, private val impl: SettingsApiImpl,
                      private val headers: HashMap<String, String>,
                      private val observer: SingleEmitter<JsonObject>,
                      listener: Response.ErrorListener) : Request<JsonObject>(Request.Method.GET, url, listener) {

    override fun getHeaders(): MutableMap<String, String> = headers

    /**
     * The raw map, not the converted one, is passed to shouldOverrideBuildSettings to decide
     * whether any JSON is built. When it returns false, a success response carrying null is
     * returned. Only UnsupportedEncodingException is turned into a Volley error here.
     */
    public override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<JsonObject> {
        try {
            val map = SettingsUtils.parseSettingsResponse(networkResponse)
            val converted = SettingsMapping.DEFAULT.convertToInternalSettings(map)
            val json = if (SettingsUtils.shouldOverrideBuildSettings(map)) {
                SettingsUtils.convertToJson(converted, impl.jsonMappers.mappers)
            } else null

            return Response.success(json, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "failed to get settings")
            return Response.error(VolleyError(e.message))
        }
    }

    /**
     * A non-null result is passed to onSuccess, and a null result fails the emitter with BAD_DATA.
     */
    public override fun deliverResponse(json: JsonObject?) {
        json?.run { observer.onSuccess(this) } ?: observer.onError(SettingsApiException(SettingsFetchError.BAD_DATA))
    }
}
