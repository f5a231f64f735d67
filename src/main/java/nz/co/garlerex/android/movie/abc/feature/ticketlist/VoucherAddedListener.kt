/*
 * A single callback with no arguments, so it passes no voucher details.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Told when a voucher has been added to the ticket list.
 */
interface VoucherAddedListener {
    fun onVoucherAdded()
}
