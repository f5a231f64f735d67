package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Raised when vouchers cannot be used for this session.
 */
class VouchersDisallowedException : VoucherException()
