package unnamed;

import org.reactivestreams.Subscription;

/**
 * Joins ValueSource and Subscription and adds no members.
 */
public interface TypedSource<T> extends ValueSource<T>, Subscription {
}
