package unnamed;

/**
 * Joins ValueSource and Subscription and adds no members.
 */
public interface TypedSource<T> extends ValueSource<T>, Subscription {
}
