package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised when the voucher has no redemptions left.
 */
class VoucherMaxRedemptionsExceededException : VoucherException()
