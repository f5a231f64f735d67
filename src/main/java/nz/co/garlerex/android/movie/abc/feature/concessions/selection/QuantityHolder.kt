/*
 * Mutable, Serializable pair of counts for one item, both zero until a caller sets them.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import java.io.Serializable

/**
 * Quantity of an item chosen, and how many of those are redeemed through loyalty recognition.
 */
class QuantityHolder : Serializable {
    var quantity: Int = 0
    var recognitionQuantity: Int = 0
}
