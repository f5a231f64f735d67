package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised when the PIN given for the voucher is wrong.
 */
class VoucherPinIncorrectException : VoucherException()
