package unnamed

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * An observable that registers the observer and then emits the current [text].
 */
@Suppress("UNCHECKED_CAST")
internal abstract class CharSequenceObservable<T> : Observable<T>() {

    /**
     * The observer is registered before the first value, so it is always delivered after onStart.
     */
    final override fun subscribeActual(observer: Observer<in T>) {
        onStart(observer)
        observer.onNext(text as T)
    }

    abstract fun onStart(observer: Observer<in T>)

    abstract val text: CharSequence
}
