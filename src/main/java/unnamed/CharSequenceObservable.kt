package unnamed

import io.reactivex.Observable as LoyaltyDataObservable
import io.reactivex.Observer as ValueObserver

/**
 * An observable that registers the observer and then emits the current [text].
 */
@Suppress("UNCHECKED_CAST")
internal abstract class CharSequenceObservable<T> : LoyaltyDataObservable<T>() {

    /**
     * The observer is registered before the first value, so it is always delivered after onStart.
     */
    final override fun subscribeActual(observer: ValueObserver<in T>) {
        onStart(observer)
        observer.onNext(text as T)
    }

    abstract fun onStart(observer: ValueObserver<in T>)

    abstract val text: CharSequence
}
