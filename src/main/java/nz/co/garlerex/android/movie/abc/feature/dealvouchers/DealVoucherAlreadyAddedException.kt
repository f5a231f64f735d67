/*
 * Thrown when the scanned barcode is already among the order's deal vouchers.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherAlreadyAddedException : DealVoucherException()
