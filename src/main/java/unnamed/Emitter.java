package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * Emitter that can be bound to a disposable or cancellable resource.
 *
 * @param <T> the value type to emit
 */
public interface Emitter<T> extends io.reactivex.Emitter<T> {
    /**
     * Sets a Disposable on this emitter.
     *
     * @param s the disposable
     */
    void setDisposable(Disposable s);

    /**
     * Sets a Cancellable on this emitter.
     *
     * @param c the cancellable resource
     */
    void setCancellable(Cancellable c);

    /**
     * Returns true if the sequence was disposed.
     *
     * @return true if the sequence was disposed
     */
    boolean isDisposed();
}
