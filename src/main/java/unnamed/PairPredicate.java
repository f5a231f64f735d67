/*
 * A boolean test over two values whose types may differ.
 */
package unnamed;

public interface PairPredicate<T1, T2> {

    boolean test(T1 t1, T2 t2);
}
