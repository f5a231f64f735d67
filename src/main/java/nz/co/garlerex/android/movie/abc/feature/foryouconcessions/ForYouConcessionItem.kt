/*
 * Pairs one purchasable concession with its quantity, chosen modifiers, selected smart modifiers
 * and an optional child id.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier

/**
 * Generated equals and hashCode cover all five properties, including the mutable quantity and
 * childId.
 */
data class ForYouConcessionItem(
    val purchasableItem: PurchasableConcession,
    var quantity: Int,
    val modifiers: List<ConcessionModifier>,
    val smartModifiers: List<SelectedSmartModifier>,
    var childId: String?
)
