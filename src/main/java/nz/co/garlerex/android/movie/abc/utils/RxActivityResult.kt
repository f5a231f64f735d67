package nz.co.garlerex.android.movie.abc.utils

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.lang.ref.WeakReference
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import com.google.zxing.integration.android.IntentIntegrator
import io.reactivex.SingleObserver
import unnamed.warn

/**
 * This Singleton wraps activity results in Rx objects.
 * The request of each registration is performed when the returned Single is subscribed.
 */
object RxActivityResult {

    /**
     * Default request code, so two default registrations replace each other's pending request.
     */
    const val NO_REQUEST_CODE = 598

    /**
     * Weak references, so a held observer never keeps its owner from being garbage collected.
     */
    private val observers = HashMap<Int, WeakReference<SingleObserver<ActivityResultState>>>()
    internal val queue = SparseArray<SingleSubject<ActivityResultState>>()

    /**
     * Removes the pending request, failing it with an InterruptedException if it is still observed.
     */
    private fun <T> clean(subject: SingleSubject<T>, result: Int) {
        if (subject.hasObservers()) {
            // A replaced request is failed rather than dropped, so a subscriber never waits
            // forever.
            queue[result].onError(InterruptedException())
        }
        queue.remove(result)
    }

    /**
     * Delivers an activity result to the pending request with the same request code.
     */
    fun onActivityResult(result: Int, resultCode: Int, data: Intent?) {
        // Codes with no pending request are ignored, so unrelated results pass through without
        // error.
        queue[result]?.onSuccess(ActivityResultState(result, resultCode, data))
    }

    /**
     * The action runs only on subscription; until then the subject stays queued under its code.
     */
    fun register(action: (Int) -> Unit, requestCode: Int = NO_REQUEST_CODE): Single<ActivityResultState> {

        // ensure there is no pending result with the same code
        if (-1 < queue.indexOfKey(requestCode)) {
            warn("There is already one pending activity result with request code: $requestCode")
            clean(queue[requestCode], requestCode)
        }

        // generate a result for the request
        val subject = SingleSubject.create<ActivityResultState>()

        // register the new request in the queue
        queue.append(requestCode, subject)

        // perform the request on subscription and clean up once finished
        return subject.doOnSubscribe { action(requestCode) }
                .doFinally { clean(subject, requestCode) }

    }

    /**
     * The registered request will be the startActivityForResult method using the provided result code as request code.
     */
    fun startActivityForResult(activity: Activity, intent: Intent, result: Int = NO_REQUEST_CODE): Single<ActivityResultState> {

        // Every call with the same code replaces any earlier request still pending.
        return RxActivityResult.register({
            activity.startActivityForResult(intent, it)
        }, result)

    }

    fun startBarcodeScanner(activity: Activity): Single<ActivityResultState> {

        // ensure there is no pending result with the barcode scanner's request code (49374)
        if (-1 < queue.indexOfKey(IntentIntegrator.REQUEST_CODE)) {
            warn("There is already one pending activity result with request code: ${IntentIntegrator.REQUEST_CODE}")
            clean(queue[IntentIntegrator.REQUEST_CODE], IntentIntegrator.REQUEST_CODE)
        }

        // generate a result for the request
        val subject = SingleSubject.create<ActivityResultState>()

        // perform the request on subscription and clean up once finished
        return subject.doOnSubscribe {
            // A non-null return from initiateScan means the scan did not start, so the request
            // fails at once.
            if (IntentIntegrator(activity).initiateScan() != null) subject.onError(OpenBarcodeScanException())
            else {
                Injection.getInjector().getInstance(Foreground::class.java).goingToExternalApp(true)
                // Queued only after the scan starts, so a failed start leaves no pending entry.
                queue.append(IntentIntegrator.REQUEST_CODE, subject)
            }
        }.doFinally { clean(subject, IntentIntegrator.REQUEST_CODE) }

    }

}
