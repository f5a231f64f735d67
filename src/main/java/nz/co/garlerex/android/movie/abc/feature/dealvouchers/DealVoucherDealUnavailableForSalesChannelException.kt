/*
 * Raised when the apply request fails with server error code 111.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherDealUnavailableForSalesChannelException : DealVoucherException()
