/*
 * Holds one modifier's display data: an item id, text, a price in integer cents, and three
 * independent boolean flags.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * As a data class, equality, hashing and copy() cover all six fields.
 */
internal data class SmartModifierDisplayModel(val itemId: String,
                                               val description: String,
                                               val priceInCents: Int,
                                               val extra: Boolean,
                                               val onSide: Boolean,
                                               val remove: Boolean)
