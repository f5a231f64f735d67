package nz.co.garlerex.android.movie.abc.promises;

import android.os.Handler;
import android.os.Looper;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.ProgressCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * A deferred whose callbacks run on the main thread, whichever thread settles it, so they may
 * touch views.
 */
public class MainThreadDeferredObject<D, F, P> extends DeferredObject<D, F, P> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    @Override
    protected void triggerDone(final DoneCallback<D> callback, final D resolved) {
        onMainThread(() -> callback.onDone(resolved));
    }

    @Override
    protected void triggerFail(final FailCallback<F> callback, final F rejected) {
        onMainThread(() -> callback.onFail(rejected));
    }

    @Override
    protected void triggerProgress(final ProgressCallback<P> callback, final P progress) {
        onMainThread(() -> callback.onProgress(progress));
    }

    @Override
    protected void triggerAlways(final AlwaysCallback<D, F> callback, final Promise.State state, final D resolved, final F rejected) {
        onMainThread(() -> callback.onAlways(state, resolved, rejected));
    }
}
