/*
 * Flowable subscriber that can also report whether it has completed.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public interface Completable3<T> extends FlowableSubscriber<T> {

    boolean isComplete();
}
