package unnamed;

/**
 * Adapts a plain Runnable to BackgroundPriorityRunnable by delegating onRun to it.
 */
public final class WrappedRunnable extends com.google.firebase.crashlytics.internal.common.BackgroundPriorityRunnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void onRun() {
        runnable.run();
    }
}
