/*
 * Maybe that calls its supplier afresh for each subscription and subscribes the observer to
 * whatever source comes back. If the supplier throws, or returns null, the observer receives an
 * error instead.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class MaybeDefer<T> extends Maybe<T> {
    public final Callable<? extends MaybeSource<? extends T>> maybeSupplier;

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> maybeSupplier) {
        this.maybeSupplier = maybeSupplier;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeSource<? extends T> flowable;
        try {
            MaybeSource<? extends T> source = this.maybeSupplier.call();
            // A null source throws NullPointerException here, which the catch below turns into an
            // error signal.
            ObjectHelper.requireNonNull(source, "The maybeSupplier returned a null MaybeSource");
            flowable = source;
        } catch (Throwable th) {
            // Fatal errors are rethrown instead of being delivered to the observer.
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        flowable.subscribe(observer);
    }
}
