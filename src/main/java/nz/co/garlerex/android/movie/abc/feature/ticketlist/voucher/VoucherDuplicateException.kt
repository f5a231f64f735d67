package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised when the voucher is already in the order.
 */
class VoucherDuplicateException : VoucherException()
