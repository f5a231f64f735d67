/*
 * Packs many unrelated deferred callbacks into one Runnable. The constructor stores an integer id
 * plus an untyped target and argument. run switches on the id, casts both objects to the types
 * that branch expects and does that branch's work. Ids 0 to 14 only delegate to static helpers in
 * other classes. Later ids carry their own logic for providers, thread setup, future completion,
 * transport uploads, preferences, performance traces, wallet URL lookup and media loading. Nothing
 * is shared between instances; each run call acts only on the pair the runner was built with.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.StrictMode
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.MutableLiveData
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.android.layout.view.MediaView
import com.urbanairship.http.RequestException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred actions, picked by [id], on [target] with [argument].
 */
class TaskRunner(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * A target or argument of the wrong type for the chosen id fails with ClassCastException at
     * the cast. Any id outside 0 to 28, negative ones included, falls through to the media-loading
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.id) {
            // Ids 0 through 14 each cast the pair and hand it to a single static helper, adding no
            // logic of their own.
            0 -> {
                val pool = target as TrustedWebActivityServiceConnectionPool
                val uri = argument as Uri
                TrustedWebActivityServiceConnectionPool.a(pool, uri)
            }
            1 -> {
                val viewTransition = target as ViewTransition
                val views = argument as Array<View>
                ViewTransition.a(viewTransition, views)
            }
            2 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }
            3 -> {
                FragmentStrictMode.a(target as FragmentStrictMode.Policy, argument as Violation)
            }
            4 -> {
                FragmentStrictMode.b(target as String, argument as Violation)
            }
            5 -> {
                DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            }
            6 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, argument as Context)
            }
            7 -> {
                `MultiInstanceInvalidationClient$callback$1`.e(target as MultiInstanceInvalidationClient, argument as Array<String>)
            }
            8 -> {
                // Here the Runnable is the target and the executor is the argument, the reverse of
                // the neighbouring branches.
                TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            }
            9 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, argument as List<SplitInfo>)
            }
            10 -> {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, argument as WindowLayoutInfo)
            }
            11 -> {
                WorkerWrapper.a(target as WorkerWrapper, argument as ListenableFuture<*>)
            }
            12 -> {
                // The list is the target and the tracker is the argument.
                ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            }
            13 -> {
                WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<*>)
            }
            14 -> {
                ConstraintTrackingWorker.a(target as ConstraintTrackingWorker, argument as ListenableFuture<*>)
            }
            15 -> {
                val jISSvc = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells the scheduler the job needs no reschedule.
                jISSvc.jobFinished(params, false)
            }
            16 -> {
                val provider = target as OptionalProvider
                val instance = argument as Provider
                // A provider accepts only one instance: any delegate other than EMPTY_DELEGATE
                // means one was already set, and the call throws before any state changes.
                if (provider.delegate !== OptionalProvider.EMPTY_DELEGATE) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is read and cleared, and the delegate is set, under the provider's
                // lock. Code that locks the same provider therefore sees the swap as one step. The
                // handler itself runs only after the lock is released.
                val deferredTracker = synchronized(provider) {
                    val handler = provider.handler
                    provider.handler = null
                    provider.delegate = instance
                    handler
                }
                // The handler must be non-null here; a null handler throws NullPointerException
                // after the delegate is already stored.
                deferredTracker!!.handle(instance)
            }
            17 -> {
                val lazySet = target as LazySet
                val instance = argument as Provider
                synchronized(lazySet) {
                    // While values is null, instances are only queued in providers. Once values
                    // exists, each new instance is resolved with get() straight away, still under
                    // the lock.
                    if (lazySet.values == null) {
                        lazySet.providers.add(instance)
                    } else {
                        lazySet.values!!.add(instance.get())
                    }
                }
            }
            18 -> {
                val entry = target as Map.Entry<*, *>
                val subscriber = argument as Event

                (entry.key as EventHandler).handle(subscriber)
            }
            19 -> {
                val initializer = target as ThreadConfig
                val prevRunnable = argument as Runnable
                // Priority and policy are applied to the current thread before the wrapped
                // runnable starts, so it runs under both. A null policy leaves the thread's
                // current policy in place.
                android.os.Process.setThreadPriority(initializer.threadPriority)

                val originalPolicy: StrictMode.ThreadPolicy? = initializer.threadPolicy
                if (originalPolicy != null) {
                    StrictMode.setThreadPolicy(originalPolicy)
                }
                prevRunnable.run()
            }
            20 -> {
                val callable = target as Callable<*>
                val completer = argument as FutureAdapter.Completer

                // Only Exception subclasses reach setException; an Error thrown by call escapes
                // run and leaves the completer unset.
                try {
                    val result = callable.call()
                    completer.set(result)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            21 -> {
                val queue = target as RateLimitedQueue
                val countDownLatch = argument as CountDownLatch

                val priority = Priority.HIGHEST
                val dispatcher = queue.dispatcher
                val transportContext: TransportContext
                // Only a TransportImpl dispatcher supplies a context to copy at HIGHEST priority.
                // Any other type throws IllegalArgumentException before any upload.
                if (dispatcher is TransportImpl) {
                    transportContext = dispatcher.transportContext.withPriority(priority)
                } else {
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
                TransportRuntime.getInstance().uploader.upload(transportContext, 1)
                // The latch drops only after upload returns. If upload or the type check throws,
                // the count is left unchanged.
                countDownLatch.countDown()
            }
            22 -> {
                val service = target as IntentDispatcher
                val intent = argument as Intent
                IntentDispatcher.dispatch(intent)
            }
            23 -> {
                val messaging = target as FirebaseMessaging
                val result = argument as TaskCompletion
                // Follows the same pattern as ids 20 and 24: the value from a() is stored, or the
                // caught Exception is passed to setException.
                try {
                    result.setResult(messaging.a())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            24 -> {
                val loader = target as ValueLoader
                val result = argument as TaskCompletion
                try {
                    // The loaded value is stored, or the caught Exception is recorded, on the same
                    // completion object.
                    result.setResult(loader.load())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
            25 -> {
                val instance = target as PreferencesCache
                val context = argument as Context?
                if (instance.sharedPreferences == null && context != null) {
                    // Preferences are opened in private mode 0, only while the field is still null
                    // and a context is given. A null context leaves the field null for a later
                    // run.
                    instance.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            26 -> {
                val trace = target as AppStartTrace
                val timerBuilder = argument as TraceMetric.Builder
                // p() builds the metric from the builder, and the metric is passed on with the
                // FOREGROUND_BACKGROUND state.
                trace.b.c(timerBuilder.p() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            27 -> {
                val manager = target as PerfTransportManager
                val request = argument as PendingPerfEvent
                manager.syncLog(request.message, request.appState)
            }
            28 -> {
                val activity = target as WalletLoadingActivity
                val url = argument as Uri
                // Results reach the activity through this LiveData; postValue hands each one to
                // the main thread.
                val liveData: MutableLiveData<WalletLoadingActivity.a> = activity.c
                try {
                    UALog.d("Runner starting")
                    val client: Client = UAirship.j().p.d

                    val request = ObjectRequest(url, "GET", false)
                    val parser = MultiplexedAdapter(17)
                    val walletUrl = (client as DefaultClient).execute(request, parser).value
                    // The outcome maps to one of three posts: a parsed URI with no error, null
                    // with no error when the value is null, or null with the RequestException.
                    // Other exception types propagate out of run.
                    if (walletUrl != null) {
                        val parsedUrl = Uri.parse(walletUrl as String)
                        liveData.postValue(WalletLoadingActivity.a(parsedUrl, null))
                    } else {
                        UALog.w("No result found for Wallet URL, finishing action.")
                        liveData.postValue(WalletLoadingActivity.a(null, null))
                    }
                } catch (e: RequestException) {
                    liveData.postValue(WalletLoadingActivity.a(null, e))
                }
            }
            else -> {
                // The web view is held weakly, so each load first calls get() and skips quietly
                // when the view is gone.
                val webViewRef = target as WeakReference<MediaWebView>
                val streamInfo = argument as MediaModel
                val u = streamInfo.url
                var n = 0
                // Ordinal 0 fills template g with the URL, 1 builds markup from template f and 2
                // builds an embed from template h. Any other ordinal loads nothing.
                when (streamInfo.mediaType.ordinal) {
                    0 -> {
                        val html = String.format(MediaView.g, u)
                        val webView2 = webViewRef.get()
                        if (webView2 != null) webView2.loadData(html, "text/html", "UTF-8")
                    }
                    1 -> {
                        // A missing style falls back to a default VideoStyle. Each flag then
                        // becomes its attribute word or an empty string: controls off and autoplay
                        // on give "" and "autoplay".
                        val vOpt = streamInfo.videoStyle ?: VideoStyle(null, true, false, false, false)
                        val html = String.format(MediaView.f,
                                (if (vOpt.showControls) "controls" else ""),
                                (if (vOpt.autoplay) "autoplay" else ""),
                                (if (vOpt.muted) "muted" else ""),
                                (if (vOpt.loop) "loop" else ""),
                                u)
                        val webView2 = webViewRef.get()
                        if (webView2 != null) webView2.loadData(html, "text/html", "UTF-8")
                    }
                    2 -> {
                        val vOpt = streamInfo.videoStyle ?: VideoStyle(null, true, false, false, false)
                        val html: String
                        // Group 1 of regex j is taken as the video id; when the URL does not
                        // match, videoId is null and the raw URL is loaded instead.
                        val videoId = MediaView.j.find(u)?.groupValues?.get(1)
                        val webView2 = webViewRef.get()
                        if (videoId != null) {
                            // Flags become "1" or "0". Loop on with id abc yields 1, 'playlist':
                            // 'abc', and autoplay also inserts MediaView.i.
                            html = String.format(MediaView.h,
                                    videoId,
                                    (if (vOpt.showControls) "1" else "0"),
                                    (if (vOpt.autoplay) "1" else "0"),
                                    (if (vOpt.muted) "1" else "0"),
                                    (if (vOpt.loop) "1, 'playlist': '$videoId'" else "0"),
                                    (if (vOpt.autoplay) MediaView.i else ""))
                            if (webView2 != null) webView2.loadData(html, "text/html", "UTF-8")
                            // n records that the embed was loaded, which stops the plain loadUrl
                            // fallback below from also running.
                            n = 1
                        }
                        if (n == 0) {
                            if (webView2 != null) webView2.loadUrl(u)
                        }
                    }
                }
            }
        }
    }
}
