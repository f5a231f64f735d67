/*
 * All three calls share one path built from the host URL. Reads parse into WatchListResponse, adds
 * post a JSON body holding the film id, and deletes put the film id in the path and send an empty
 * body. Each call passes the token map from tokenHeader as its last argument.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import com.android.volley.RequestQueue
import com.google.gson.JsonObject
import com.google.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.V2ApiBase
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider

/**
 * Sends the watch list calls to the loyalty service of the cinema's server, through the app's
 * request queue like the other loyalty calls.
 */
class WatchListApiImpl @Inject constructor(
    private val connectivitySettings: ConnectivitySettings,
    hmacProvider: HmacProvider,
    dateAndIdProvider: DateAndIdProvider,
    requestQueue: RequestQueue
) : V2ApiBase(requestQueue, hmacProvider, dateAndIdProvider), WatchListApi {

    /**
     * Declared as a getter, so a changed host URL in the settings takes effect on the next call.
     */
    private val baseUrl: String
        get() = connectivitySettings.hostUrl + "/WSVistaWebClient/loyalty/watchlist"

    /**
     * Gives an empty map when there is no token, so nothing is added rather than an empty value.
     */
    private fun tokenHeader(token: String?): Map<String, String> =
        if (token != null) mapOf("loyaltySessionToken" to token) else emptyMap()

    override fun getWatchList(token: String?): Single<WatchListResponse> =
        get(baseUrl, WatchListResponse::class.java, tokenHeader(token))

    override fun postWatchList(filmId: String, token: String?): Completable =
        post(baseUrl, JsonObject().apply { addProperty("filmId", filmId) }.toString(), tokenHeader(token))

    override fun deleteWatchList(filmId: String, token: String?): Completable =
        delete("$baseUrl/$filmId", "", tokenHeader(token))
}
