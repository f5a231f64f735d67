package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised for any other voucher failure, and when the request itself fails for a reason other than the connection.
 */
class VoucherGeneralException : VoucherException()
