/*
 * Callback that pushes values into an RxJava ObservableEmitter when a subscriber arrives.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

public interface ResultEmitter<T> {

    void subscribe(ObservableEmitter<T> emitter);

}
