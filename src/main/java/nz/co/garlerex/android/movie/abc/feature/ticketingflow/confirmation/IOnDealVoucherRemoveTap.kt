/*
 * Callback interface whose single remove() takes no arguments and returns nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

interface IOnDealVoucherRemoveTap {

    fun remove()
}
