package unnamed;

/**
 * Any source that pushes values of type T to an Observer.
 */
public interface Subscribable<T> {
    /**
     * Accepts observers of T or a supertype of T.
     */
    void subscribe(io.reactivex.Observer<? super T> observer);
}
