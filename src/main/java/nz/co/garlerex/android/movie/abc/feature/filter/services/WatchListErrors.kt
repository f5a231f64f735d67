package nz.co.garlerex.android.movie.abc.feature.filter.services

/**
 * Adding a film to the watch list failed.
 */
class WatchListFailedAddError : Throwable()

/**
 * Removing a film from the watch list failed.
 */
class WatchListFailedRemoveError : Throwable()
