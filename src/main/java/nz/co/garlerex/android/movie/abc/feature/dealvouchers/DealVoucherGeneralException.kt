/*
 * Fallback error for unrecognised codes in voucher details or apply responses.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherGeneralException : DealVoucherException()
