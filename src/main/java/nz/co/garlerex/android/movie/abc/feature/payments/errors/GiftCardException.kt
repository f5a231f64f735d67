/*
 * Sealed root of the gift card errors, allowing exhaustive matching over them.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.errors

sealed class GiftCardException : Exception()
