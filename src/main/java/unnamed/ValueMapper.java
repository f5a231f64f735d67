/*
 * Single-method mapping from an input of type F to a result of type T.
 */
package unnamed;

public interface ValueMapper<F, T> {

    T apply(F input);

    @Override
    boolean equals(Object other);
}
