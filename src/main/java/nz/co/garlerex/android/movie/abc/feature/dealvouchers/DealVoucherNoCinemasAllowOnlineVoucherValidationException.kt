/*
 * Raised when the voucher details lookup fails with error code 100.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherNoCinemasAllowOnlineVoucherValidationException : DealVoucherException()
