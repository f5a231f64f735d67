package nz.co.garlerex.android.movie.abc.utils

/**
 * Nothing has been requested yet.
 */
object ResultStateIdle : ResultState()
