/*
 * Wraps RxJava 2 subscription in Kotlin extension functions. Each one adapts Kotlin lambdas into
 * RxJava Consumer and Action callbacks, builds the matching observer or subscriber, subscribes it
 * to the receiver, and returns it so the caller can later dispose or cancel it. The shared
 * handlers declared first fill in callbacks the caller leaves out: only the Observable variant
 * offers them as parameter defaults, and the Flowable variant always uses the no-op completion.
 */
package unnamed

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE

/**
 * Ignores every emitted item, for callers that only care about termination.
 */
internal val defaultOnNext = { _: Any -> Unit }
/**
 * An error with no handler is wrapped in OnErrorNotImplementedException and passed to the global
 * RxJavaPlugins error hook instead of being dropped.
 */
internal val defaultOnError = { it: Throwable ->
    RxJavaPlugins.onError(OnErrorNotImplementedException(it))
}
/**
 * The no-op completion handler, also used unconditionally by subscribeFlowableBy.
 */
internal val defaultOnComplete = { Unit }

// Subscribes to a Completable with error and complete handlers.
fun Completable.subscribeCompletableBy(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit
): CallbackCompletableObserver {
    val onCompleteAction = Action { onComplete() }
    val onErrorConsumer = Consumer<Throwable> { onError(it) }
    val observer =
        CallbackCompletableObserver(onErrorConsumer, onCompleteAction)
    // Subscribing happens before the return, so the returned observer is already live and acts as
    // the caller's handle for disposal.
    this.subscribe(observer)
    return observer
}

// Subscribes to a Single with success and error handlers.
fun Single<*>.subscribeSingleBy(
    onError: (Throwable) -> Unit,
    onSuccess: (Any?) -> Unit
): ConsumerSingleObserver<Any> {
    val onSuccessConsumer = Consumer<Any>(onSuccess)
    val onErrorConsumer = Consumer<Throwable>(onError)
    val observer = ConsumerSingleObserver(onSuccessConsumer, onErrorConsumer)
    this.subscribe(observer)
    return observer
}

// Subscribes to an Observable with onNext, onError and onComplete handlers.
fun Observable<*>.subscribeObservableBy(
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onNext: (Any) -> Unit = defaultOnNext
): LambdaObserver<Any> {
    val onNextConsumer = Consumer<Any>(onNext)
    val onErrorConsumer = Consumer<Throwable>(onError)
    val onCompleteAction = Action(onComplete)
    // An empty onSubscribe consumer accepts the upstream Disposable without any extra setup.
    val onSubscribe = Functions.emptyConsumer<Any>()

    val observer = LambdaObserver(
        onNextConsumer, onErrorConsumer, onCompleteAction, onSubscribe
    )
    this.subscribe(observer)
    return observer
}

// Subscribes to a Maybe with onSuccess, onError and onComplete handlers.
fun Maybe<*>.subscribeMaybeBy(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onSuccess: (Any?) -> Unit
): MaybeCallbackObserver<Any> {
    val onSuccessConsumer = Consumer<Any>(onSuccess)
    val onErrorConsumer = Consumer<Throwable>(onError)
    // A Maybe ends with either one success value or completion without a value, so exactly one of
    // onSuccess or onComplete runs unless it errors.
    val onCompleteAction = Action(onComplete)
    val observer =
        MaybeCallbackObserver(onSuccessConsumer, onErrorConsumer, onCompleteAction)
    this.subscribe(observer)
    return observer
}

// Subscribes to a Flowable with onError and onNext handlers; completion uses the default no-op handler.
fun io.reactivex.internal.operators.flowable.FlowableFlatMapSingle<*, *>.subscribeFlowableBy(
    onError: (Throwable) -> Unit,
    onNext: (t: Any?) -> Unit
): LambdaSubscriber<Any?> {
    val onComplete = defaultOnComplete
    val onNextConsumer = Consumer(onNext)
    val onErrorConsumer = Consumer<Throwable>(onError)
    val onCompleteAction = Action(onComplete)
    // RequestMax requests Long.MAX_VALUE on subscription, so this subscriber applies no
    // backpressure and accepts every item the Flowable emits.
    val onSubscribe = INSTANCE

    val observer = LambdaSubscriber(onNextConsumer, onErrorConsumer, onCompleteAction, onSubscribe)
    this.subscribe(observer)
    return observer
}
