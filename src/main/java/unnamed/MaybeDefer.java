package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;

/**
 * The supplier runs once per subscription, so each observer gets a source created at subscribe
 * time.
 */
public final class MaybeDefer<T> extends Maybe<T> {
    public final Callable<? extends Subscribable<? extends T>> maybeSupplier;

    public MaybeDefer(Callable<? extends Subscribable<? extends T>> maybeSupplier) {
        this.maybeSupplier = maybeSupplier;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        Subscribable<? extends T> flowable;
        try {
            Subscribable<? extends T> source = this.maybeSupplier.call();
            // A null source or a throwing supplier reaches the observer as an error.
            ObjectChecks.requireNonNull(source, "The maybeSupplier returned a null MaybeSource");
            flowable = source;
        } catch (Throwable th) {
            ComparisonUtil.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        // Subscribing happens outside the try, so failures here are not turned into onError.
        flowable.subscribe(observer);
    }
}
