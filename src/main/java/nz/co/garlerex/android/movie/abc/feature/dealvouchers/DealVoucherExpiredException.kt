/*
 * Raised when the fetched voucher details report an expired status, before any apply request is
 * sent.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherExpiredException : DealVoucherException()
