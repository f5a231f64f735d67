package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * A source that never signals anything to its callback beyond the subscription.
 */
public final class NeverObservable extends Single<Object> {
    /**
     * Shared instance; it keeps no state.
     */
    public static final NeverObservable instance = new NeverObservable();

    @Override
    public final void subscribeActual(SingleObserver<? super Object> observer) {
        // Only onSubscribe is called, so no success or error ever follows.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

}
