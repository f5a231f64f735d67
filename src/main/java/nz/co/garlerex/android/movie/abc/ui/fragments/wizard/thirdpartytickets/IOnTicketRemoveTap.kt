/*
 * Single-method callback for a remove tap, taking no argument.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets

/**
 * Tapped remove on a third party or voucher ticket row.
 */
interface IOnTicketRemoveTap {
    fun remove()
}
