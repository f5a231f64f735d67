/*
 * Holds one concession item of a deal suggestion, which can nest alternate items of the same type,
 * and compares the nested array by content.
 */
package unnamed

data class GetDealSuggestionsConcessionEntity (
	var ItemId: String? = null,
	var Quantity: Int? = null,
	var ParentSaleItemId: String? = null,
	var ChildAlternateItems: Array<GetDealSuggestionsConcessionEntity>? = null
) {
	// Arrays are compared by content
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires an exact class match, so no other class is ever equal.
		if (javaClass != other?.javaClass) return false
		other as GetDealSuggestionsConcessionEntity
		if (ItemId != other.ItemId) return false
		if (Quantity != other.Quantity) return false
		if (ParentSaleItemId != other.ParentSaleItemId) return false
		// contentEquals treats two null arrays as equal, and it compares nested entries with this
		// same equals.
		if (!ChildAlternateItems.contentEquals(other.ChildAlternateItems)) return false
		return true
	}

	override fun hashCode(): Int {
		var result = ItemId?.hashCode() ?: 0
		// Quantity is its own hash, so null and 0 hash alike.
		result = 31 * result + (Quantity ?: 0)
		result = 31 * result + (ParentSaleItemId?.hashCode() ?: 0)
		// contentHashCode keeps hashCode consistent with the content-based equals.
		result = 31 * result + (ChildAlternateItems?.contentHashCode() ?: 0)
		return result
	}
}
