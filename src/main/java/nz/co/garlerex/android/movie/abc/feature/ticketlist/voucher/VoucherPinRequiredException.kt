package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised when the voucher needs a PIN and none was given.
 */
class VoucherPinRequiredException : VoucherException()
