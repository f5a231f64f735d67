/*
 * Holds the shared state of one concession chosen for an order (comment, delivery seats, smart
 * modifiers, voucher and deal fields) and works out how many units of each selling-limited item
 * that choice uses. selectedItemsWithSellingLimits builds that map from the concession's limited
 * ids, the selection's itemId, its recipe and its smart modifiers, and requiredItemsToAddOneMore
 * calls it with a quantity of one. Equality needs the same random id, so it can hold only between
 * an instance and its clones.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.os.Bundle
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.framework.model.SelectedSeat
import java.util.HashSet
import java.util.Locale
import java.util.UUID

abstract class SelectionBase(override val concession: PurchasableConcession) : Selection, Cloneable {
    /**
     * Fresh for each new instance and copied unchanged by clone, which is what lets a clone equal
     * its source.
     */
    override val id: UUID = UUID.randomUUID()
    override var comment: String = ""
    override var deliverySeats: Set<SelectedSeat>? = null
    override var smartModifiers: List<SelectedSmartModifier> = emptyList()
    override var voucherBarcode: String? = null
    override var dealDefinitionId: String? = null
    override var recognitionQuantity: Int = 0
    override var dealDescription: String? = null
    override var dealPriceCents: Int? = null

    /**
     * Units of each limited item that one more of this selection would use; an entry of 3 means
     * one more unit needs 3 of that item.
     */
    override val requiredItemsToAddOneMore: Map<String, Int>
        get() = selectedItemsWithSellingLimits(1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Selection
        if (concession != other.concession) return false
        // Seats are compared as sets when present, and a null on only one side makes the
        // selections differ.
        if (deliverySeats != null ) {
                 if ( deliverySeats != other.deliverySeats) return false
        }
        else if (other.deliverySeats != null) return false
        if (id != other.id) return false
        if (comment != other.comment) return false

        return true
    }

    /**
     * Mixes the same four fields that equals checks, with null seats hashing as zero, so equal
     * selections hash alike.
     */
    override fun hashCode(): Int {
        var result = concession.hashCode()
        result = 31 * result + deliverySeats?.hashCode().orZero()
        result = 31 * result + id.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    override fun selectedItemsWithSellingLimits(selectedQuantity: Int): @JvmSuppressWildcards Map<String, Int> {
        val result = mutableMapOf<String, Int>()

        // Every limited item starts at zero, so the map has one key per limited id even when
        // nothing uses that item.
        concession.sellingLimitItemIds.forEach { itemId -> result[itemId] = 0 }
        // If the selection's own itemId is itself limited, the chosen quantity counts against it
        // directly.
        if (result[itemId] != null) {
            result[itemId] = selectedQuantity
        }

        // Only recipe items with a positive quantity are kept; any other item reads as zero below.
        val recipeItemsSummaryById = mutableMapOf<String, Int>()
        concession.recipeItems.forEach {  item ->
            if (item.quantity > 0) {
                recipeItemsSummaryById[item.id] = item.quantity
            }
        }
        smartModifiers.forEach {  otherModifier->
            val selectedSellingLimitItemQuantity = result[otherModifier.itemId]
            // Modifiers that remove an item, or whose item has no selling limit, add nothing.
            if (!otherModifier.remove && selectedSellingLimitItemQuantity != null) {
                val itemQuantityAvailableInRecipe = recipeItemsSummaryById[otherModifier.itemId]

                // Adds the recipe quantity, plus one for an extra, times the chosen quantity:
                // recipe 2, extra, selectedQuantity 3 adds (2+1)*3 = 9.
                result[otherModifier.itemId] = selectedSellingLimitItemQuantity + (itemQuantityAvailableInRecipe.orZero() + if (otherModifier.extra) 1 else 0) * selectedQuantity
            }
        }
        return result
    }

    /**
     * Shallow copy that keeps the id; the delivery seats go into a new HashSet so the copy does
     * not hold the source's set object.
     */
    public override fun clone() : Selection {
        return try {
            (super.clone() as Selection).apply {
                this@SelectionBase.deliverySeats?.let { deliverySeats = HashSet(it) }
            }
        } catch (e: CloneNotSupportedException) {
            // should never happen if Selection is cloneable
            throw IllegalStateException("$this is not cloneable")
        }
    }

    /**
     * Orders selections alphabetically by concession description, ignoring case by lowercasing
     * both in the default locale.
     */
    override fun compareTo(other: Selection) : Int {
        return concession.description.lowercase(Locale.getDefault()).compareTo(other.concession.description.lowercase(Locale.getDefault()))
    }
}
