/*
 * Raised when the apply request fails with server error code 100.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherInsufficientRedemptionsException : DealVoucherException()
