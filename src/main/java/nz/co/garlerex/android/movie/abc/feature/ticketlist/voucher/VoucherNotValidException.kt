package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised when the server reports the voucher barcode as not valid.
 */
class VoucherNotValidException : VoucherException()
