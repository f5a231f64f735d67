package nz.co.garlerex.android.movie.abc.utils

/**
 * The request is running.
 */
object ResultStateLoading : ResultState()
