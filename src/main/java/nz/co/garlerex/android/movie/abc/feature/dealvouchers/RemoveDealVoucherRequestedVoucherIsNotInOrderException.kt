/*
 * Raised when a removal request fails with server error code 110.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class RemoveDealVoucherRequestedVoucherIsNotInOrderException : DealVoucherException()
