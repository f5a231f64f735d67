/*
 * Raised for a voucher without exactly one deal id, or for apply error code 101.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherInvalidException : DealVoucherException()
