/*
 * Sealed exception base for errors raised by the concession service.
 */
package nz.co.garlerex.android.movie.abc.appservice

internal sealed class ConcessionsServiceError : Exception()
