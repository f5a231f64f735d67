package nz.co.garlerex.android.movie.abc.utils

/**
 * The request finished and its data is there.
 */
object ResultStateSuccess : ResultState()
