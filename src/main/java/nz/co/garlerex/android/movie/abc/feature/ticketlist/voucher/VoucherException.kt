package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * Base exception for voucher errors.
 */
sealed class VoucherException : Exception()
