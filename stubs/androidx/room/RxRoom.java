/*
 * Stand-in for androidx.room.RxRoom of room-rxjava2, which is served only in versions that do not
 * fit the room-runtime the app uses (2.0.0 has no createSingle; 2.8.x requires room-runtime 2.8).
 * Only what the app's DAOs call: createSingle(Callable).
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * A Single that runs the query when subscribed; a null result fails it with
     * EmptyResultSetException.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                final T result = callable.call();
                // Null fails with EmptyResultSetException here; room-rxjava2 passes it to
                // onSuccess, which RxJava fails with NullPointerException.
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
