package unnamed;

/**
 * A source that never signals anything to its callback beyond the subscription.
 */
public final class NeverObservable extends ReactiveSingle<Object> {
    /**
     * Shared instance; it keeps no state.
     */
    public static final NeverObservable instance = new NeverObservable();

    @Override
    public final void subscribeActual(SingleCallback<? super Object> observer) {
        // Only onSubscribe is called, so no success or error ever follows.
        observer.onSubscribe(NoOpDisposable.NEVER);
    }

}
