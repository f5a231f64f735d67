/*
 * Describes one concession item for a deal-suggestion request, possibly with nested alternates,
 * and converts it to the API entity. toApiModel recurses through childAlternateItems. equals and
 * hashCode are written out so that the array is compared by its contents.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import java.util.Arrays
import unnamed.DealSuggestionConcessionEntity

data class GetDealSuggestionsConcession(
        var itemId: String? = null,
        var quantity: Int? = null,
        var parentSaleItemId: String? = null,
        var childAlternateItems: Array<GetDealSuggestionsConcession>? = null) {
    /**
     * A null alternates array becomes an empty array, so the entity never receives null for
     * alternates.
     */
    fun toApiModel(): DealSuggestionConcessionEntity {
        return DealSuggestionConcessionEntity(
                itemId = itemId,
                quantity = quantity,
                parentSaleItemId = parentSaleItemId,
                childAlternateItems = childAlternateItems?.map { it.toApiModel() }.orEmpty().toTypedArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetDealSuggestionsConcession

        if (itemId != other.itemId) return false
        if (quantity != other.quantity) return false
        if (parentSaleItemId != other.parentSaleItemId) return false
        // Arrays.equals compares element by element with each element's equals, so nested
        // alternates are compared recursively; two null arrays count as equal.
        if (!Arrays.equals(childAlternateItems, other.childAlternateItems)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        // A null quantity hashes the same as 0, while equals still tells the two apart.
        result = 31 * result + (quantity ?: 0)
        result = 31 * result + (parentSaleItemId?.hashCode() ?: 0)
        result = 31 * result + (childAlternateItems?.contentHashCode() ?: 0)
        return result
    }
}
