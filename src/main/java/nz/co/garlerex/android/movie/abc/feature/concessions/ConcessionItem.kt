/*
 * Represents a sellable concession whose constructor values fix its identity. The parent, the
 * related-item lists and the search index are mutable state set after construction. The related
 * lists are replaced whole by their setters. The index is built on the first read of
 * searchSuggestionIndex, or eagerly through buildSearchSuggestionIndex. clone returns a shallow
 * copy that shares those lists, the parent and the index.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.ConcessionSellingLimits
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeRestriction
import org.joda.time.DateTime

/**
 * An item that can be purchased.
 */
data class ConcessionItem(
    override val id: String,
    override val hopk: String?,
    override val headOfficeItemCode: String?,
    override val description: String,
    override val extendedDescription: String,
    override val discountInfo: ConcessionDiscountInfo?,
    override val retailPriceInCents: Int,
    override val quantity: Int,
    override val isRestrictToLoyalty: Boolean,
    override val loyaltyDiscountCode: String?,
    override val isAvailableForInSeatDelivery: Boolean,
    override val isAvailableForPickUp: Boolean,
    override val recognitionExpiryDate: DateTime?,
    override val isRecognitionOnly: Boolean,
    override val recognitionId: Int,
    override val recognitionSequenceNumber: Int?,
    override val retailRecognitionMaxQuantity: Int?,
    override val retailRecognitionPointsCost: Double,
    override val redeemableType: Int?,
    override val modifierGroups: List<ConcessionModifierGroup>,
    override val smartModifiers: List<ConcessionModifier>,
    override val sellingLimits: ConcessionSellingLimits?,
    override val sellingTimeRestrictions: List<SellingTimeRestriction>
) : PurchasableConcession, Cloneable {
    /**
     * Declared in the body, so the parent link is also left out of equals, hashCode and toString.
     */
    override var parentItem: PurchasableConcession? = null

    /**
     * Stays null until the first index read or an explicit build.
     */
    private var _searchSuggestionIndex: SearchSuggestionIndex? = null

    // Related items are kept outside the constructor so they take no part in equals, hashCode and toString
    private var _alternateItems: List<PurchasableConcession> = emptyList()
    private var _packageChildItems: List<PurchasableConcession> = emptyList()
    private var _recipeItems: List<PurchasableConcession> = emptyList()

    override val alternateItems: List<PurchasableConcession>
        get() = _alternateItems

    override val packageChildItems: List<PurchasableConcession>
        get() = _packageChildItems

    override val recipeItems: List<PurchasableConcession>
        get() = _recipeItems

    /**
     * Stores the given list reference as it is, so the replaced list no longer reaches callers.
     */
    fun setAlternateItems(concessions: List<PurchasableConcession>) {
        _alternateItems = concessions
    }

    fun setPackageChildItems(concessions: List<PurchasableConcession>) {
        _packageChildItems = concessions
    }

    fun setRecipeItems(concessions: List<PurchasableConcession>) {
        _recipeItems = concessions
    }

    /**
     * Each call builds a new index from description and searchablePlaces and overwrites the cached
     * one.
     */
    override fun buildSearchSuggestionIndex() {
        _searchSuggestionIndex = SearchSuggestionIndex(description, searchablePlaces)
    }

    override val searchSuggestionIndex: SearchSuggestionIndex
        get() {
            // Builds the index lazily on first use, so items that are never searched never pay for
            // it.
            if (_searchSuggestionIndex == null) {
                buildSearchSuggestionIndex()
            }

            // The assertion holds because buildSearchSuggestionIndex has just assigned the field
            // when it was null.
            return _searchSuggestionIndex!!
        }

    public override fun clone(): PurchasableConcession {
        try {
            return super.clone() as PurchasableConcession
        } catch (e: CloneNotSupportedException) {
            // This class implements Cloneable, so this branch only turns the checked exception
            // into an unchecked one.
            throw IllegalStateException("${this}is not cloneable")
        }
    }
}
