/*
 * Guice provider that builds a Volley request queue with no cache, sends its traffic through the
 * injected OkHttp client via OkHttp3Stack, and starts the queue before returning it.
 */
package nz.co.garlerex.android.movie.abc.service.volley

import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.NoCache
import com.google.inject.Inject
import com.google.inject.Provider

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider

import okhttp3.OkHttpClient

class RequestQueueProvider @Inject
constructor(private val contextProvider: IContextProvider,
                     private val okHttpClient: OkHttpClient) : Provider<RequestQueue> {

    // Each call creates and starts a separate queue with its own dispatcher threads.
    override fun get(): RequestQueue {
        val httpStack = OkHttp3Stack(contextProvider.applicationContext, okHttpClient)
        val requestQueue = RequestQueue(NoCache(), BasicNetwork(httpStack))
        requestQueue.start()

        return requestQueue
    }
    
}
