/*
 * Immutable value for a concession inside a package. It carries final price, original price and
 * tax in whole cents, the deal's id and description, and three separate lists of modifier
 * entities.
 */
package nz.co.garlerex.android.framework.service.responses

data class OrderPackageChildConcessionV2Entity(
    val itemId: String,
    val description: String,
    val finalPriceInCents: Int,
    val originalPriceInCents: Int,
    val taxInCents: Int,
    val dealDefinitionId: String,
    val dealDescription: String,
    val modifiers: List<OrderModifierV2Entity>,
    val smartModifiers: List<OrderSmartModifierV2Entity>,
    val smartModifierExtras: List<OrderSmartModifierExtraV2Entity>
)
