package unnamed;

/**
 * Adapts a plain Runnable to AbstractRunnable by delegating execute to it.
 */
public final class WrappedRunnable extends AbstractRunnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void execute() {
        runnable.run();
    }
}
