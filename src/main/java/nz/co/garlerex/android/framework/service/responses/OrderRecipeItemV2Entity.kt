/*
 * Immutable value for a recipe item with plain and alternate descriptions, a parent alternate item
 * id and three modifier lists. Unlike the concession entity, it has no price fields.
 */
package nz.co.garlerex.android.framework.service.responses

data class OrderRecipeItemV2Entity(
    val itemId: String,
    val description: String,
    val descriptionAlt: String,
    val parentAlternateItemId: String,
    val modifiers: List<OrderModifierV2Entity>,
    val smartModifiers: List<OrderSmartModifierV2Entity>,
    val smartModifierExtras: List<OrderSmartModifierExtraV2Entity>
)
