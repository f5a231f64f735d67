package nz.co.garlerex.android.movie.abc.utils

/**
 * This class provides a wrapper around a result state together with its data.
 */
data class ResultData<out T>(val state: ResultState, val data: T?)
