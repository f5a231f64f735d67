/*
 * Builds a parcelable row for one selected concession that failed its selling limits, holding a
 * quantity, a name and a reason text. constructFromSelection keeps only the selection's limited
 * item ids that appear in the sold-out or time-restricted sets, and returns null when none do.
 * Otherwise constructReasonMessage picks the text, checking the concession itself first and then
 * walking its children through getFailedChildrenNames. writeToParcel and CREATOR must keep the
 * same field order: quantity, name, reasonMessage.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import android.os.Parcel
import android.os.Parcelable

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsFailedItems
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection

data class ConcessionFailedViewData(
    val quantity: Int,
    val name: String,
    val reasonMessage: String
): Parcelable {

    /**
     * Example: quantity 2 and name "Popcorn" give "2x Popcorn".
     */
    val quantityAndNameDisplayMessage: String
        get() = "${quantity}x $name"

    /**
     * The write order here must match the read order in CREATOR.createFromParcel, or the fields
     * will be read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(quantity)
        writeString(name)
        writeString(reasonMessage)
    }

    override fun describeContents() = 0

    companion object {

        /**
         * Checks run in a fixed priority: the concession itself sold out, then the concession
         * itself time-restricted, then sold-out descendants, then time-restricted descendants.
         * Sold out always wins over unavailable at the same level.
         */
        private fun constructReasonMessage(
            concession: PurchasableConcession,
            soldOutItems: Set<String>,
            timeRestrictedItems: Set<String>,
            stringResources: StringResources
        ): String {

            if (soldOutItems.contains(concession.id)) {
                return stringResources.getString(R.string.concession_sold_out)
            }

            if (timeRestrictedItems.contains(concession.id)) {
                return stringResources.getString(R.string.concession_unavailable)
            }

            val soldOutSuffixString = stringResources.getString(R.string.concession_sold_out_suffix)
            val soldOutChildItemsMessage = getFailedChildrenMessage(
                concession, soldOutItems, soldOutSuffixString
            )

            if (soldOutChildItemsMessage != null) {
                return soldOutChildItemsMessage
            }

            val unavailableSuffixString = stringResources.getString(R.string.concession_unavailable_suffix)
            val unavailableChildItemsMessage = getFailedChildrenMessage(
                concession, timeRestrictedItems, unavailableSuffixString
            )

            if (unavailableChildItemsMessage != null) {
                return unavailableChildItemsMessage
            }

            // Fallback used when no descendant name matched either set.
            return stringResources.getString(R.string.concession_unavailable)
        }

        /**
         * Returns null when nothing matched, which lets the caller fall through to the next check.
         * Example: failed children "Coke" and "chips" give "chips, Coke - " followed by the
         * suffix.
         */
        private fun getFailedChildrenMessage(
            item: IConcessionWithSellingLimits,
            failedItems: Set<String>,
            suffixMessage: String
        ): String? {

            val names = getFailedChildrenNames(item, failedItems)

            if (names.isNotEmpty()) {
                return names.joinToString(", ") + " - $suffixMessage"
            }

            return null
        }

        /**
         * Works recursively. A node whose idForSellingLimits is in failedItems adds its own name,
         * and its children are then skipped. Otherwise each child is searched in turn. The set
         * drops duplicate names.
         */
        private fun getFailedChildrenNames(item: IConcessionWithSellingLimits, failedItems: Set<String>): List<String> {

            val names = mutableSetOf<String>()

            if (failedItems.contains(item.idForSellingLimits)) {
                names.add(item.nameForSellingLimits)
            } else {
                item.allChildrenForSellingLimits.forEach {child ->
                    names.addAll(getFailedChildrenNames(child, failedItems))
                }
            }

            // The sort ignores case, so "apple" comes before "Banana".
            return names.toList().sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
        }

        /**
         * Returns null when none of the selection's limited item ids is sold out or
         * time-restricted.
         */
        fun constructFromSelection(
            selection: Selection,
            concessionsFailedItems: ConcessionsFailedItems,
            stringResources: StringResources
        ): ConcessionFailedViewData? {

            // Only the keys (item ids) of this map are used below, and the quantities are ignored.
            val itemIdAndQuantity = selection.selectedItemsWithSellingLimits(selection.quantity)

            val soldOutItems = mutableSetOf<String>()
            val unavailableItems = mutableSetOf<String>()

            // An id that appears in both failed sets is recorded only as sold out.
            itemIdAndQuantity.entries.forEach {(id, _) ->
                if (concessionsFailedItems.soldOutItems.contains(id)) {
                    soldOutItems.add(id)
                } else if (concessionsFailedItems.timeRestrictedItems.contains(id)) {
                    unavailableItems.add(id)
                }
            }

            if (soldOutItems.isEmpty() && unavailableItems.isEmpty()) {
                return null
            }

            val reason = constructReasonMessage(selection.concession, soldOutItems, unavailableItems, stringResources)

            return ConcessionFailedViewData(selection.quantity, selection.concession.description, reason)
        }

        @JvmField val CREATOR: Parcelable.Creator<ConcessionFailedViewData> = object : Parcelable.Creator<ConcessionFailedViewData> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // readString()!! throws if the parcel holds a null string. writeToParcel writes
                // these fields from non-null properties.
                ConcessionFailedViewData(
                    quantity = readInt(),
                    name = readString()!!,
                    reasonMessage = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ConcessionFailedViewData>(size)
        }
    }
}
