package unnamed;

import org.reactivestreams.Subscription;

/**
 * Joins QueueFuseable and Subscription and adds no members.
 */
public interface TypedSource<T> extends io.reactivex.internal.fuseable.QueueFuseable<T>, Subscription {
}
