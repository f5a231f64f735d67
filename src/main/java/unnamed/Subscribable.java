package unnamed;

/**
 * Any source that pushes values of type T to an Observer2.
 */
public interface Subscribable<T> {
    /**
     * Accepts observers of T or a supertype of T.
     */
    void subscribe(Observer2<? super T> observer);
}
