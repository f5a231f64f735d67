/*
 * An uncaught exception handler. When both the thread and the throwable are non-null and the
 * filter does not ask to skip, it passes the crash, together with the settings, to the listener.
 * In every case it then hands the crash to the handler it replaced. The handling flag stays true
 * for that whole sequence.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records uncaught exceptions, then passes them on to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final CrashSettings session;
    public final CrashFilter filter;
    public final CrashCallback callback;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * True while uncaughtException runs. It is set before any other work and reset in finally,
     * after the previous handler returns.
     */
    public final AtomicBoolean handling;

    public CrashHandler(CrashListener crashCallback, CrashSettingsController session,
                        Thread.UncaughtExceptionHandler defaultHandler,
                        CrashFilter coreConfig) {
        this.callback = crashCallback;
        this.session = session;
        this.defaultHandler = defaultHandler;

        handling = new AtomicBoolean(false);
        filter = coreConfig;
    }

    /**
     * Returns false for a null thread, a null throwable, or a crash the filter marks to be
     * skipped. Each of those cases only logs.
     */
    public final boolean shouldHandle(Thread t, Throwable e) {
        if (t == null) {
            CrashLogger.INSTANCE.canLog(6);
            return false;
        } else if (e == null) {
            CrashLogger.INSTANCE.canLog(6);

            return false;
        } else if (filter.shouldSkip()) {
            CrashLogger.INSTANCE.canLog(3);

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        handling.set(true);

        // Exceptions thrown by the listener are caught and logged so they do not reach the caller
        // of this handler.
        try {
            if (shouldHandle(t, e)) {
                ((CrashListener) callback).onCrash(session, t, e);
            } else {
                CrashLogger.INSTANCE.canLog(3);
            }
        } catch (Exception exception) {
            CrashLogger.INSTANCE.canLog(6);

        } finally {
            CrashLogger.INSTANCE.canLog(3);
            // Runs in finally, so the previous handler receives the original thread and throwable
            // whether the listener ran, was skipped or threw.
            defaultHandler.uncaughtException(t, e);
            handling.set(false);
        }
    }

    /**
     * Callback interface for crashes
     */
    public interface CrashCallback {
    }

}
