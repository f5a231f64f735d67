/*
 * Either the singleton None, or Some holding a value that may be null when T is nullable.
 */
package nz.co.garlerex.android.movie.abc.utils

sealed class Optional<out T> {
    object None : Optional<Nothing>()
    class Some<T>(val value: T) : Optional<T>()
}
