/*
 * A callback with hooks for the subscription Disposable, a success value, or an error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface SingleCallback<T> {

    void onError(Throwable throwable);

    void onSubscribe(Disposable d);

    void onSuccess(T result);
}
