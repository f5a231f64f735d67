package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation<Void, Object> {
    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object continueWith(@NonNull RequestParams<Void> task) throws Exception {
        return this.callable.call();
    }
}
