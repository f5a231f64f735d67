/*
 * Sealed base type for the states that ResultData carries, such as ResultStateError.
 */
package nz.co.garlerex.android.movie.abc.utils

sealed class ResultState
