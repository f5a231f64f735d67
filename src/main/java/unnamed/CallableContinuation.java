/*
 * Wraps a Callable as a continuation: continueWith ignores the given Void task, returns whatever
 * the callable produces and lets any exception it throws reach the caller.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation<Void, Object> {
    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object continueWith(@NonNull Task<Void> task) throws Exception {
        return this.callable.call();
    }
}
