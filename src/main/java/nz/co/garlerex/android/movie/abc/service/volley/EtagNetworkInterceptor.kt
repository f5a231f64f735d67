/*
 * Strips ETag handling from OkHttp traffic when the connectivity setting turns it off, so no
 * If-None-Match goes out and no ETag comes back to Volley. The setting is read once before sending
 * and again after the response, so each check sees the value current at that moment.
 */
package nz.co.garlerex.android.movie.abc.service.volley

import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection

import okhttp3.Interceptor
import okhttp3.Response

class EtagNetworkInterceptor : Interceptor {

    /**
     * Resolved from the injector on first use, not when the interceptor is built.
     */
    private val connectivitySettings: ConnectivitySettings by lazy {
        Injection.getInjector().getInstance(ConnectivitySettings::class.java)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = 
            if (!connectivitySettings.isEtagEnabled) {
                chain.request()
                    .newBuilder()
                    .removeHeader(HEADER_IF_NON_MATCH)
                    .build()
            } else {
                chain.request()
            }

        // The possibly stripped request goes down the chain, and the response stays untouched
        // until the check below.
        val originalResponse = chain.proceed(originalRequest)

        return if (!connectivitySettings.isEtagEnabled) {
            originalResponse.newBuilder()
                .removeHeader(HEADER_ETAG)
                .build()
        } else {
            originalResponse
        }
    }

    companion object {
        private const val HEADER_ETAG = "ETag"
        private const val HEADER_IF_NON_MATCH = "If-None-Match"
    }
}
