/*
 * Turns Volley HTTP calls into RxJava sources, so a request is only built and queued when the
 * returned Single or Completable is subscribed. Each public method hands its emitter to a
 * companion helper. The helper builds the matching Vista request, routes its success and error
 * listeners back to that emitter, and adds the request to the shared queue. PUT, POST and DELETE
 * requests first have HMAC, date and request id headers added to a copy of the caller's headers.
 * GET sends its headers unchanged. Volley errors are converted with mapToDomainError before they
 * reach subscribers.
 */
package nz.co.garlerex.android.movie.abc.service

import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyV2DeleteRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyV2GetRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyV2PostRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyV2PutRequest
import nz.co.garlerex.android.movie.mobileApi.models.mapToDomainError

/**
 * The queue and both header providers are shared by every request this instance sends.
 */
open class V2ApiBase(private val requestQueue: RequestQueue, private val hmacProvider: HmacProvider, private val dateAndIdProvider: DateAndIdProvider) {

    // GET requests are sent with the given headers as they are, without HMAC signing
    fun <T : Any> get(url: String, responseClass: Class<T>, mapOfHeaders: Map<String, String>?) = Single.create<T> { emitter -> subscribeGet(url, responseClass, mapOfHeaders, this, emitter) }

    /**
     * The signed headers are computed inside the create block, so each subscription signs and
     * queues its own request.
     */
    fun put(url: String, requestBody: String, headers: Map<String, String> = LinkedHashMap()) = Completable.create { subscribePut(url, requestBody, this, headers, it) }

    fun post(url: String, requestBody: String, headers: Map<String, String> = LinkedHashMap()) = Completable.create { subscribePostCompletable(url, requestBody, this, headers, it) }

    /**
     * This overload emits the response parsed as responseClass, where the other post only signals
     * completion.
     */
    fun <T : Any> post(url: String, requestBody: String, responseClass: Class<T>, headers: Map<String, String> = LinkedHashMap()) = Single.create<T> { subscribePostSingle(url, requestBody, responseClass, this, headers, it) }

    fun delete(url: String, requestBody: String, headers: Map<String, String> = LinkedHashMap()) = Completable.create { subscribeDelete(url, requestBody, this, headers, it) }

    // Returns a copy of the headers with the HMAC of the payload, the date and the request id added
    private fun addHmacToHeaders(jsonPayload: String, headers: Map<String, String>): Map<String, String> {
        // Copying keeps the caller's map untouched. Because the three signing headers are added
        // after the copy, they replace any caller header with the same name.
        val mutableHeaders = headers.toMutableMap()
        // Each value is read once and used both to compute the HMAC and as the header actually
        // sent, so the signature matches what the server receives. The !! below throws if either
        // value is null; since this runs inside the create block, RxJava delivers that exception
        // to the subscriber as an error.
        val (dateHeader, idHeader) = dateAndIdProvider.getDateHeader() to dateAndIdProvider.getRequestIdHeader()
        val hmacHeader = hmacProvider.getHmacHeader(dateHeader.value!!, idHeader.value!!, jsonPayload)
        mutableHeaders += (hmacHeader.name to hmacHeader.value)
        mutableHeaders += (dateHeader.name to dateHeader.value)
        mutableHeaders += (idHeader.name to idHeader.value)
        return mutableHeaders
    }

    companion object {
        private fun <T : Any> subscribeGet(url: String, responseClass: Class<T>, mapOfHeaders: Map<String, String>?, v2ApiBase: V2ApiBase, emitter: SingleEmitter<T>) {
            // The listeners capture this subscription's emitter, so each response is delivered
            // only to the subscriber that triggered it.
            val request = VistaVolleyV2GetRequest(url, responseClass, { response -> onGetSuccess(emitter, response) }, { error -> onGetError(emitter, error) }, mapOfHeaders)
            v2ApiBase.requestQueue.add(request)
        }

        private fun subscribePut(url: String, requestBody: String, v2ApiBase: V2ApiBase, headers: Map<String, String>, emitter: CompletableEmitter) {
            // The HMAC is computed over requestBody, the same string sent as the body, so changing
            // the body after this point would invalidate the signature.
            val request = VistaVolleyV2PutRequest(url, requestBody, Unit::class.java, { response -> onPutSuccess(emitter, response) }, { error -> onPutError(emitter, error) }, v2ApiBase.addHmacToHeaders(requestBody, headers))
            v2ApiBase.requestQueue.add(request)
        }

        private fun subscribePostCompletable(url: String, requestBody: String, v2ApiBase: V2ApiBase, headers: Map<String, String>, emitter: CompletableEmitter) {
            val request = VistaVolleyV2PostRequest(url, requestBody, Unit::class.java, { response -> onPostCompletableSuccess(emitter, response) }, { error -> onPostCompletableError(emitter, error) }, v2ApiBase.addHmacToHeaders(requestBody, headers))
            v2ApiBase.requestQueue.add(request)
        }

        private fun <T : Any> subscribePostSingle(url: String, requestBody: String, responseClass: Class<T>, v2ApiBase: V2ApiBase, headers: Map<String, String>, emitter: SingleEmitter<T>) {
            val request = VistaVolleyV2PostRequest(url, requestBody, responseClass, { response -> onPostSuccess(emitter, response) }, { error -> onPostError(emitter, error) }, v2ApiBase.addHmacToHeaders(requestBody, headers))
            v2ApiBase.requestQueue.add(request)
        }

        private fun subscribeDelete(url: String, requestBody: String, v2ApiBase: V2ApiBase, headers: Map<String, String>, emitter: CompletableEmitter) {
            val request = VistaVolleyV2DeleteRequest(url, requestBody, Unit::class.java, { response -> onDeleteSuccess(emitter, response) }, { error -> onDeleteError(emitter, error) }, v2ApiBase.addHmacToHeaders(requestBody, headers))
            v2ApiBase.requestQueue.add(request)
        }

        /**
         * tryOnError avoids routing the error to the global RxJava handler when the subscriber has
         * already disposed. error!! assumes Volley never reports a null error.
         */
        private fun <T : Any> onGetError(emitter: SingleEmitter<T>, error: VolleyError?) = emitter.tryOnError(mapToDomainError(error!!))

        private fun <T : Any> onGetSuccess(emitter: SingleEmitter<T>, ex: T) = emitter.onSuccess(ex)

        /**
         * Unlike the Single handlers, the Completable error handlers pass a null error through
         * without mapping it.
         */
        private fun onPutError(emitter: CompletableEmitter, error: VolleyError?) = emitter.tryOnError(error?.let { mapToDomainError(it) })

        /**
         * The Unit response is ignored; a successful reply simply completes the Completable.
         */
        private fun onPutSuccess(emitter: CompletableEmitter, ex: Unit) = emitter.onComplete()

        private fun onPostCompletableError(emitter: CompletableEmitter, error: VolleyError?) {
            emitter.tryOnError(error?.let { mapToDomainError(it) })
        }

        private fun onPostCompletableSuccess(emitter: CompletableEmitter, ex: Unit) {
            emitter.onComplete()
        }

        /**
         * Emits the response object exactly as Volley produced it for responseClass.
         */
        private fun <T : Any> onPostSuccess(emitter: SingleEmitter<T>, ex: T) = emitter.onSuccess(ex)

        private fun onPostError(emitter: SingleEmitter<*>, error: VolleyError?) = emitter.tryOnError(mapToDomainError(error!!))

        /**
         * Completion only means the server answered with a success; no body is examined.
         */
        private fun onDeleteSuccess(emitter: CompletableEmitter, ex: Unit) {
            emitter.onComplete()
        }

        private fun onDeleteError(emitter: CompletableEmitter, error: VolleyError?) {
            emitter.tryOnError(error?.let { mapToDomainError(it) })
        }
    }
}
