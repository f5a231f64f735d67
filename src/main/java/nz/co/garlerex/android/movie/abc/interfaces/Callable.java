/*
 * Has a single method, so a lambda can implement it.
 */
package nz.co.garlerex.android.movie.abc.interfaces;

/**
 * A function from T to R.
 */
public interface Callable<T, R> {

    R call(T item);
}
