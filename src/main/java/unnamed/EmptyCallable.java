package unnamed;

/**
 * Stateless shared instance that completes each observer at once without emitting any value.
 */
public final class EmptyCallable extends BaseObservable<Object> implements ScalarValueCallable<Object> {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public void subscribeActual(Observer2<? super Object> observer) {
        NoOpDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
