/*
 * A fun interface, so callers can pass a lambda that receives the injected instance.
 */
package nz.co.garlerex.android.movie.abc.utils

/**
 * Told of a view model that ViewModelUtils has just injected (not of one found in its store).
 */
fun interface OnInjectedListener<T> {
    fun onInjected(instance: T)
}
