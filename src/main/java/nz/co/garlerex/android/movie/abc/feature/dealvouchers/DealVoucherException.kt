/*
 * Sealed root of the deal voucher errors, which the repository's error handlers pass through
 * unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

sealed class DealVoucherException : Exception()
