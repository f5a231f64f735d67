/*
 * Bridges Android data-binding observables, observable lists and jdeferred promises into RxJava 2
 * streams, and adds small helpers for disposables, threading and zipping. Each data-binding bridge
 * attaches a callback that pushes into a PublishSubject, and detaches it in doFinally once the
 * subject has no observers left. The subject is hot, so subscribers see only changes made after
 * they subscribe, never the current value. Promise bridges forward done and fail into
 * Single.create or Completable.create, skip disposed observers, and map failures through
 * promiseErrorToException.
 */
package nz.co.garlerex.android.movie.abc.utils

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.jdeferred.Promise

/**
 * Throwables pass through unchanged, a String becomes the message of a plain Exception, and any
 * other failure value is wrapped in PromiseFailException.
 */
fun <F> promiseErrorToException(error: F): Throwable = when (error) {
    is Throwable -> error
    is String -> Exception(error)
    else -> PromiseFailException(error)
}

fun <O : Observable, T> O.toRx(
    fieldId: Int,
    extractFunc: (O) -> T
): io.reactivex.Observable<T> {
    val subject = PublishSubject.create<T>()
    val listener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            // Changes to any other property id are ignored, so only the chosen field produces
            // emissions.
            if (propertyId == fieldId) {
                subject.onNext(extractFunc(this@toRx))
            }
        }
    }

    // The callback is attached when toRx is called, not on subscribe, so changes made before the
    // first subscription reach a subject with no observers and are lost.
    addOnPropertyChangedCallback(listener)
    // Stop listening once the subject has no observers left
    return subject.doFinally {
        if (!subject.hasObservers()) {
            removeOnPropertyChangedCallback(listener)
        }
    }
}

fun <T> Observable.toRx(callable: () -> T): io.reactivex.Observable<T> {
    val subject = PublishSubject.create<T>()
    val listener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            // Emits on every property change with a non-null value, whatever the id. The value is
            // read when the callback fires, not when subscribing.
            val value = callable()
            if (value != null) {
                subject.onNext(value)
            }
        }
    }

    addOnPropertyChangedCallback(listener)
    return subject.doFinally {
        if (!subject.hasObservers()) {
            removeOnPropertyChangedCallback(listener)
        }
    }
}

fun ObservableBoolean.toRx(): io.reactivex.Observable<Boolean> {
    // A primitive boolean is never null, so every property change emits the current value.
    return toRx(callable = { get() })
}

fun <T> ObservableField<T>.toRx(): io.reactivex.Observable<T> {
    // The value then goes through the generic null check, so a null field value produces no
    // emission.
    return toRx(callable = { get() as T })
}

fun Observable.toRx(): io.reactivex.Observable<Observable> {
    // Each change emits the observable itself, which works as a change signal for subscribers.
    return toRx(this)
}

fun <T> Observable.toRx(target: T): io.reactivex.Observable<T> {
    // Each change re-emits the same fixed target, whatever changed.
    return toRx(callable = { target })
}

/**
 * Unlike toRx, this emits the raw property id for every change, so callers filter ids themselves.
 */
fun Observable.toObservable(): io.reactivex.Observable<Int> {
    val subject = PublishSubject.create<Int>()
    val listener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            subject.onNext(propertyId)
        }
    }

    addOnPropertyChangedCallback(listener)
    return subject.doFinally {
        if (!subject.hasObservers()) {
            removeOnPropertyChangedCallback(listener)
        }
    }
}

fun <T> ObservableList<T>.toRx(): io.reactivex.Observable<List<T>> {
    val subject = PublishSubject.create<List<T>>()
    // The callback returned by onListChanged is the one that doFinally later removes.
    val listener = onListChanged { list ->
        subject.onNext(list)
    }
    return subject.doFinally {
        if (!subject.hasObservers()) {
            removeOnListChangedCallback(listener)
        }
    }
}

/**
 * Single.create runs once per subscription, so each subscriber adds its own handlers to the same
 * promise.
 */
fun <D, F, R> Promise<D, F, R>.toRx(): Single<D> = Single.create { observer ->
    done {
        if (!observer.isDisposed) {
            observer.onSuccess(it)
        }
    }
    fail {
        if (!observer.isDisposed) {
            observer.onError(promiseErrorToException(it))
        }
    }
}

/**
 * Unlike Promise.toRx, action runs on each subscription, so every subscriber starts a new promise.
 */
fun <D, F, R> asRx(action: () -> Promise<D, F, R>): Single<D> = Single.create { observer ->
    action().done {
        if (!observer.isDisposed) {
            observer.onSuccess(it)
        }
    }.fail {
        if (!observer.isDisposed) {
            observer.onError(promiseErrorToException(it))
        }
    }
}

fun <D, F, R> asCompletable(action: () -> Promise<D, F, R>): Completable = Completable.create { observer ->
    action().done {
        if (!observer.isDisposed) {
            observer.onComplete()
        }
    }.fail {
        if (!observer.isDisposed) {
            observer.onError(promiseErrorToException(it))
        }
    }
}

/**
 * When the receiver is null, nothing is registered, the disposable is left as it is, and the
 * result is null.
 */
fun CompositeDisposable?.reg(disposable: Disposable): Boolean? = this?.add(disposable)

operator fun CompositeDisposable?.plusAssign(disposable: Disposable) {
    this?.add(disposable)
}

/**
 * Subscription and disposal run on the io scheduler, and results are delivered on the Android main
 * thread.
 */
fun <T> io.reactivex.Observable<T>.scheduleToBackground(): io.reactivex.Observable<T> =
    compose(ObservableTransformer<T, T> { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    })

/**
 * Pairs the nth emission of each source, so the output ends when either source completes.
 */
inline fun <reified T1 : Any, reified T2 : Any, reified R : Any> RxZip(
    source1: ObservableSource<T1>,
    source2: ObservableSource<T2>,
    crossinline zipper: (T1, T2) -> R
): io.reactivex.Observable<R> =
    io.reactivex.Observable.zip(
        source1,
        source2,
        BiFunction<T1, T2, R> { out1, out2 -> zipper(out1, out2) }
    )

inline fun <reified T1 : Any, reified T2 : Any, reified T3 : Any, reified R : Any> RxZip(
    source1: ObservableSource<T1>,
    source2: ObservableSource<T2>,
    source3: ObservableSource<T3>,
    crossinline zipper: (T1, T2, T3) -> R
): io.reactivex.Observable<R> =
    io.reactivex.Observable.zip(
        source1,
        source2,
        source3,
        Function3<T1, T2, T3, R> { out1, out2, out3 -> zipper(out1, out2, out3) }
    )
