/*
 * Failed state that keeps the Throwable which caused the result to fail.
 */
package nz.co.garlerex.android.movie.abc.utils

data class ResultStateError(val error: Throwable) : ResultState()
