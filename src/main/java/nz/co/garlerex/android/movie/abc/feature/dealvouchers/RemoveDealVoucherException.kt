/*
 * Fallback removal error for any server code other than 110.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class RemoveDealVoucherException : DealVoucherException()
