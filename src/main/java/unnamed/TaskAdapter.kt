/*
 * Implements many unrelated single-method callback interfaces in one class, with `target` holding
 * the object a body works on and `kind` picking the body. Methods with a `when` choose a branch by
 * `kind` and send unlisted values to their else branch; the other methods ignore `kind`. Each
 * branch casts `target` to the type it expects, so a mismatched pair fails with a
 * ClassCastException on the first call. The class keeps no state beyond its two constructor
 * fields; any effect lands on `target` or in the returned value.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackedDestinationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingServiceImpl
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardFilmFirstFragment
import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.functions.Consumer

// Shared callback: `kind` selects which body each method runs against `target`.
class TaskAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Consumer, Interpolator, InputConnectionCompat.OnCommitContentListener, LockGuard.Section,
    SessionRepository.QueryFunction, AccessibilityViewCommand, CanvasCompat.CanvasOperation, DeferredValue.Handler,
    Continuation, ValueConsumer, RetryFunction, ResultContinuation, LazyValue.Factory,
    com.urbanairship.android.layout.view.g.b, LoadTracker.Listener, CompletionListener {

    /**
     * Turns an HTTP reply into a typed result; in every branch an unsuccessful status yields null
     * instead of throwing.
     */
    override fun parseResponse(status: Int, headers: LinkedHashMap<*, *>?, body: String?): Any? = when (kind) {
        26 -> {
            var result: Any? = null
            if (HttpStatus.isSuccessful(status)) {
                val json = JsonValue.o(body).m()
                // A missing audience_match reads as false, and a message is built only when it is
                // true and the type is in_app_message, so a matching reply of another type gives a
                // Result with a null message.
                val audienceMatch = json.opt("audience_match").b(false)
                var message: InAppMessage? = null
                if (audienceMatch && json.opt("type").n() == "in_app_message") {
                    message = InAppMessage.a("remote-data", json.opt("message"))
                }
                result = DeferredMessageClient.Result(audienceMatch, message)
            }
            result
        }
        27 -> {
            val builder = target as UrlBuilder
            var result: Any? = null
            if (HttpStatus.isSuccessful(status)) {
                // A reply without channel_id throws JsonException, but only on the success path.
                val value = JsonValue.o(body).r().get("channel_id")
                    ?: throw JsonException("Missing required field: 'channel_id'")
                // Typed field read, resolved for String.
                val type: KClass<*> = String::class
                // The type is fixed to String, so the String branch is the one taken and the raw
                // field value is cast to String.
                val channelId: String = when (type) {
                    String::class -> value.n() as String
                    Boolean::class -> value.b(false) as String
                    Long::class -> value.g(0L) as String
                    Double::class -> value.c(0.0) as String
                    Int::class -> value.e(0) as String
                    JsonItems::class -> value.l() as String
                    JsonFields::class -> value.m() as String
                    JsonValue::class -> value as String
                    else -> throw JsonException(
                        "Invalid type '${String::class.java.simpleName}' for field 'channel_id'"
                    )
                }
                // The id is appended as a path segment only when the builder has a URI builder;
                // otherwise the URL is built without it.
                builder.uriBuilder?.appendPath(channelId)
                result = ChannelResponse(channelId, builder.build().toString())
            }
            result
        }
        else -> {
            val client = target as com.urbanairship.contacts.b
            var result: Any? = null
            if (HttpStatus.isSuccessful(status)) {
                val json = JsonValue.o(body).r()
                result = com.urbanairship.contacts.b.a(json, client.c)
            }
            result
        }
    }

    /**
     * Hands the emitted value to a static handler on `target`; kind 7 and any value above 6 go to
     * the cinema-selection handler.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> NavigationControllerImpl.setCurrentSection(target as NavigationControllerImpl, p0 as NavigationController.Type)
            1 -> TrackedDestinationControllerImpl.onTrackingError(target as TrackedDestinationControllerImpl, p0 as Throwable)
            2 -> RatingServiceImpl.fetchAllRatingsFromData(target as RatingServiceImpl, p0 as ResultData)
            3 -> PurchaseFlowActivity.passClientToken(target as PaymentSession, p0 as BraintreeToken)
            4 -> ForegroundActivity.onNavigationTypeChanged(target as ForegroundActivity, p0 as NavigationController.Type)
            5 -> MainActivity.onNavigationTypeChanged(target as MainActivity, p0 as NavigationController.Type)
            6 -> VistaWizardFragment.initPresenter(target as VistaWizardFragment, p0 as Boolean)
            else -> WizardFilmFirstFragment.selectCinemaWizard(target as WizardFilmFirstFragment, p0 as Film)
        }
    }

    /**
     * Kind 2 sends one POST request and maps the outcome to an HttpResponse; any other kind groups
     * cursor rows into the target map.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            2 -> {
                val backend = target as CctBackend
                val request = o as CctBackend.HttpRequest
                val url = request.url
                if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is 30000 ms, 30 seconds, while the read timeout comes from
                // the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here; a 301, 302 or 307 is returned with its Location
                // so the caller decides what to do.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Connection failures answer 500, encoding and other I/O failures 400.
                try {
                    // The body is gzip-compressed through the backend encoder, and the streams are
                    // closed before the response code is read, so the gzip trailer is written
                    // before the request completes.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(BufferedWriter(OutputStreamWriter(stream)), request.body)
                        }
                    }
                } catch (e: ConnectException) {
                    Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6)
                    return CctBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6)
                    return CctBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6)
                    return CctBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6)
                    return CctBackend.HttpResponse(400, null, 0L)
                }
                // Reading the response code happens after the write, because the body has to be
                // sent first.
                val responseCode = connection.responseCode
                if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    // Any status other than 200 and the three redirects returns at once with a
                    // wait of 0 and no body read.
                    if (responseCode != 200) {
                        return CctBackend.HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use { reader ->
                            val waitMillis = ServerResponse.parse(BufferedReader(InputStreamReader(reader))).nextRequestWaitMillis
                            CctBackend.HttpResponse(responseCode, null, waitMillis)
                        }
                    }
                } else {
                    val location = connection.getHeaderField("Location")
                    CctBackend.HttpResponse(responseCode, URL(location), 0L)
                }
            }
            else -> {
                // Rows are grouped by the id in column 0, with columns 1 and 2 forming one
                // Metadata entry; for rows (5,a,b) and (5,c,d), key 5 ends up holding both
                // entries.
                val map = target as MutableMap<Long, MutableSet<SessionRepository.Metadata>>
                val cursor = o as Cursor
                // The cursor is read from its current position to its end and is not closed here;
                // the result is the mutated map, and null is returned.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(SessionRepository.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
        }
    }

    /**
     * Forwards the call to the view's listener only when one is set.
     */
    override fun b(i: Int, z: Boolean) {
        val view = target as com.urbanairship.android.layout.view.g
        view.b?.b(i, z)
    }

    /**
     * Ignores the input and wraps the target fetch response as an already-completed result.
     */
    override fun continueWith(o: Any?): RequestParams =
        TaskUtils.forResult(target as ConfigFetchHandler.FetchResponse)

    /**
     * Kind 21 builds an ActivityScope for the target activity; any other kind builds an asset
     * cache from the adapter's field.
     */
    override fun create(): Any? = when (kind) {
        21 -> ActivityScope(target as Activity)
        else -> {
            val adapter = target as AirshipLayoutDisplayAdapter
            LayoutAssetCache(adapter.a_4)
        }
    }

    override fun then(task: RequestParams): Any? = when (kind) {
        14 -> {
            // On success the session's report file is deleted, and true is returned whether or not
            // the delete worked; a failed task returns false.
            if (task.isSuccessful()) {
                val report = task.getResult() as SessionReport
                val logger = CrashLogger.instance
                report.getSessionId()
                logger.canLog(3)
                val file = report.getReportFile()
                if (file.delete()) {
                    file.path
                    logger.canLog(3)
                } else {
                    file.path
                    logger.canLog(5)
                }
                true
            } else {
                val logger = CrashLogger.instance
                task.getException()
                logger.canLog(5)
                false
            }
        }
        15 -> {
            (target as CountDownLatch).countDown()
            null
        }
        else -> {
            // A null result bundle counts as SERVICE_NOT_AVAILABLE.
            val bundle = task.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // The registration_id key is checked first and unregistered second; the first non-null
            // value is returned.
            var string = bundle.getString("registration_id")
            if (string == null) {
                string = bundle.getString("unregistered")
                if (string == null) {
                    val error = bundle.getString("error")
                    // When neither key is present, an error of RST becomes INSTANCE_ID_RESET, any
                    // other error text becomes the exception message, and a missing error falls
                    // through to SERVICE_NOT_AVAILABLE.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    bundle.toString()
                    Throwable()
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            string
        }
    }

    /**
     * Kinds 3 and 5 return their call's value, kind 4 returns null after the reset, and any other
     * kind reschedules work and returns null.
     */
    override fun execute(): Any? = when (kind) {
        3 -> (target as EventStorage).cleanUp()
        4 -> {
            (target as UploadCoordinator).metricsStore.resetMetrics()
            null
        }
        5 -> (target as ClientMetricsSource).loadMetrics()
        else -> {
            val restorer = target as WorkRestorer
            // Each active context is passed to the scheduler with the value 1.
            for (context in restorer.eventStore.loadActiveContexts()) {
                restorer.scheduler.schedule(context, 1)
            }
            null
        }
    }

    /**
     * Stores the component the provider gives in the proxy's reference, replacing any earlier one.
     */
    override fun handle(provider: ValueProvider) {
        val proxy = target as NativeComponentProxy
        CrashLogger.instance.canLog(3)
        val component = provider.get() as NativeComponent
        proxy.componentRef.set(component)
    }

    override fun onLoadFinished(z: Boolean) {
        val isLoaded = target as Ref.BooleanRef
        // Only a true result is recorded, so a later false never clears a load that has already
        // finished.
        if (z) {
            isLoaded.element = true
        }
    }

    /**
     * Delegates with `target` cast to String and the input fraction.
     */
    override fun getInterpolation(p0: Float): Float = Transition.f(target as String, p0)

    /**
     * Delegates content commits with `target` as the view.
     */
    override fun onCommitContent(compat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean =
        InputConnectionCompat.a(
            target as View,
            compat,
            i,
            bundle
        )

    /**
     * Kind 17 completes the wakeful intent, kind 18 calls the target's handler with null, and any
     * other kind cancels the scheduled future without interrupting it if it is running.
     */
    override fun onComplete(task: RequestParams) {
        when (kind) {
            17 -> WakeLockRegistry.completeWakefulIntent(target as Intent)
            18 -> (target as com.google.firebase.messaging.d.a).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Delegates the accessibility action to the drag handle's static handler.
     */
    override fun perform(view: View, args: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, args)

    /**
     * Kind 11 draws through the maskable layout; any other kind draws through the navigation view.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            11 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }
}
