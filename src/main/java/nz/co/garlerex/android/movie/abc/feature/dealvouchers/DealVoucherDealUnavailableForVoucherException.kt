/*
 * Raised when the apply request fails with server error code 110.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherDealUnavailableForVoucherException : DealVoucherException()
