/*
 * Subscribes to every CompletableSource the iterable yields, one after another in a single loop,
 * and signals the observer once all of them have finished. Each inner observer shares the same
 * composite disposable, error collector and counter. The counter tracks outstanding sources plus
 * the loop itself. Errors from the iterator are collected rather than sent at once, so sources
 * already subscribed still run. The outcome is reported through the shared collector when the
 * counter reaches zero.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

public final class ConcatCompletableIterable extends ju {
    public final Iterable<? extends CompletableSource> sources;

    public ConcatCompletableIterable(Iterable<? extends CompletableSource> iterable) {
        this.sources = iterable;
    }

    @Override
    public final void j(CompletionObserver observer) {
        CompositeDisposable disposable = new CompositeDisposable();
        // onSubscribe runs before the iterator is requested, so the observer receives it even when
        // iterator() throws.
        observer.onSubscribe(disposable);
        Iterator<? extends CompletableSource> it;
        try {
            it = this.sources.iterator();
            NullChecks.requireNonNull(it, "The source iterator returned is null");
        } catch (Throwable e) {
            fc3.P0(e);
            observer.onError(e);
            return;
        }
        // starts at 1 so completion waits until the loop has finished subscribing
        AtomicInteger atomicInteger = new AtomicInteger(1);
        ErrorAccumulator errors = new ErrorAccumulator();
        while (true) {
            if (disposable.b) {
                return;
            }
            try {
                if (!it.hasNext()) {
                    break;
                }
            } catch (Throwable e) {
                fc3.P0(e);
                // The failure is stored and the loop stops. It is delivered later through
                // errors.terminate() once the count reaches zero.
                errors.addThrowable(e);
                break;
            }
            if (disposable.b) {
                return;
            }
            CompletableSource singleCompletableSource;
            try {
                Object next = it.next();
                NullChecks.requireNonNull(next, "The iterator returned a null CompletableSource");
                singleCompletableSource = (CompletableSource) next;
            } catch (Throwable e) {
                fc3.P0(e);
                errors.addThrowable(e);
                break;
            }
            if (disposable.b) {
                return;
            }
            // The counter is raised before subscribing, so a source that finishes synchronously
            // cannot bring it to zero while the loop is still running.
            atomicInteger.getAndIncrement();
            singleCompletableSource.subscribe(new InnerCompletionObserver(observer, disposable, errors, atomicInteger));
        }
        // This releases the loop's own count. With no sources, the counter goes from 1 to 0 here,
        // and onComplete fires at once.
        if (atomicInteger.decrementAndGet() == 0) {
            Throwable terminate = errors.terminate();
            // A null result from terminate means nothing was collected, so the observer completes.
            // Otherwise it receives the collected throwable.
            if (terminate == null) {
                observer.onComplete();
            } else {
                observer.onError(terminate);
            }
        }
    }
}
