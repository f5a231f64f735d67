/*
 * Raised for error code 110 on the details lookup or code 102 on apply.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

class DealVoucherFailedToGetVoucherDetailsException : DealVoucherException()
