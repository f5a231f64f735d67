/*
 * Holds a value given directly or computed on the SDK executor; the async constructor alone
 * creates the latch, so readers of that form should await it before reading value.
 */
package unnamed;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public final class AsyncValue<T> {
    public T value;
    public CountDownLatch latch;

    public AsyncValue(T value) {
        this.value = value;
    }
    public AsyncValue(final Callable<T> callable) {
        latch = new CountDownLatch(1);
        FacebookSdk.getExecutor().execute(new FutureTask<T>(new Callable() {
            @Override
            public final T call() throws Exception {
                try {
                    AsyncValue.this.value = callable.call();
                } finally {
                    AsyncValue.this.latch.countDown();
                }
                return null;
            }
        }));
    }
}
