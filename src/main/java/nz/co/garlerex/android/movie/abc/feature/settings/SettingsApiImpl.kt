/*
 * Builds an OData GET for the Settings collection, sends it through a Volley queue and exposes the
 * result as an RxJava Single. getSettings prepares the query, its filtered URL and its headers
 * first. Each subscription then enqueues a SettingsRequest that holds the emitter. A parsed
 * response reaches the emitter through that request. Volley failures go through the error listener
 * built here and become a SettingsApiException. While parsing, the request reads jsonMappers back
 * from this class.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RequestQueue
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Locale
import javax.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SettingsMapping
import nz.co.garlerex.android.movie.mobileApi.service.MobileApiRequest
import unnamed.ODataQuery
import unnamed.ODataService

class SettingsApiImpl @Inject constructor(private val connectivitySettings: ConnectivitySettings,
                                          private val requestQueue: RequestQueue,
                                          val jsonMappers: JsonElementMapper) : SettingsApi {

    /**
     * The URL and headers are computed when getSettings is called. Nothing is sent until the
     * Single is subscribed, and each subscription queues a new request.
     */
    override fun getSettings(): Single<JsonObject> {
        val request = getSettingsRequest()
        val requestUrl = getSettingsRequestUrl(request)
        val headers = getSettingsRequestHeaders(request)

        return Single.create { observer: SingleEmitter<JsonObject> ->
            requestSettings(requestUrl, observer, headers)
        }
    }

    private fun requestSettings(url: String, observer: SingleEmitter<JsonObject>,
                                headers: HashMap<String, String>) {
        val errorListener = getErrorListener(observer)
        val settingsRequest = SettingsRequest(url, this, headers, observer, errorListener)

        with(settingsRequest) {
            // Zero retries with a backoff multiplier of 1.0 gives a single attempt bounded by the
            // default timeout. Any failure goes straight to the error listener.
            retryPolicy = DefaultRetryPolicy(MobileApiRequest.DEFAULT_TIMEOUT_MS, 0, 1.0f)
            requestQueue.add(this)
        }
    }

    /**
     * A missing networkResponse, meaning no HTTP reply arrived, maps to NETWORK. Status 500 maps
     * to SERVER, and any other status, such as 404 or 503, also maps to NETWORK.
     */
    private fun getErrorListener(observer: SingleEmitter<JsonObject>): Response.ErrorListener {
        return Response.ErrorListener { error ->
            when {
                (error.networkResponse == null) -> {
                    observer.onError(SettingsApiException(SettingsFetchError.NETWORK))
                }
                (error.networkResponse.statusCode == 500) -> {
                    observer.onError(SettingsApiException(SettingsFetchError.SERVER))
                }
                else -> {
                    observer.onError(SettingsApiException(SettingsFetchError.NETWORK))
                }
            }
        }
    }

    private fun getSettingsRequest(): ODataQuery<JsonObject> {
        val connectivitySettings = connectivitySettings
        val oDataService = ODataService(connectivitySettings.getODataUrl(), "2.0")

        return oDataService.createQuery(JsonObject::class.java, "Settings")
    }

    /**
     * The connectivity headers are added last, so one with the same name replaces the
     * Content-Type, Accept, DataServiceVersion or Prefer value set above.
     */
    private fun getSettingsRequestHeaders(request: ODataQuery<JsonObject>): HashMap<String, String> {
        val headers = HashMap<String, String>()

        with(headers) {
            put("Content-Type", request.contentType)
            put("Accept", request.contentType)
            put("DataServiceVersion", request.dataServiceVersion)
            put("Prefer", "return-content")
            putAll(connectivitySettings.getRequestHeaders())
        }
        return headers
    }

    /**
     * With otherSettings ["Foo"] and excludedSettings ["Bar"], the filter becomes
     * "(startswith(tolower(ID), 'mobile_') or tolower(ID) eq 'foo') and tolower(ID) ne 'bar'".
     * With both lists empty it is "(startswith(tolower(ID), 'mobile_'))". IDs are lowercased on
     * the server side and the listed keys locally, so matching ignores case.
     */
    private fun getSettingsRequestUrl(request: ODataQuery<JsonObject>): String {
        val filterBuilder = StringBuilder()
        filterBuilder.append(String.format("(startswith(tolower(ID), '%s')", "mobile_"))
        SettingsMapping.otherSettings.forEach { item ->
            filterBuilder.append(String.format(" or tolower(ID) eq '%s'", item.toLowerCase(Locale.getDefault())))
        }

        filterBuilder.append(")")

        // Each excluded item appends an "and" term after the closed group.
        SettingsMapping.excludedSettings.forEach { item ->
            filterBuilder.append(String.format(" and tolower(ID) ne '%s'", item.toLowerCase(Locale.ROOT)))
        }

        // Only ID and Value are selected, and the URL is read after filter and select have been
        // set on the query.
        with(request) {
            filter = filterBuilder.toString()
            select = "ID,Value"
            return getODataUrl()
        }
    }
}
