/*
 * Shared singleton Observable that completes each subscriber at once without emitting. Because it
 * is a ScalarCallable, call returning null marks it as an empty source for RxJava fusion.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyCallable extends Observable<Object> implements ScalarCallable<Object> {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
