/*
 * Immutable display values for one child line of a concession, with its price in whole cents.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

internal data class ConcessionChildItemDisplayModel(val quantity: Int, val description: String, val priceInCents: Int) {
    companion object {
        const val DO_NOT_SHOW_QUANTITY = 0
    }
}
