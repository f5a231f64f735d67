/*
 * Describes a concession tree whose nodes carry optional quantity limits and weekly time
 * restrictions. Implementers supply each node's id, name, children, limits and restrictions. The
 * default methods walk the whole subtree, adding the node's own entry and then merging each
 * child's map in through mergeWith, so the results are keyed by idForSellingLimits across all
 * descendants.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent
import nz.co.garlerex.android.movie.abc.utils.mergeWith

interface IConcessionWithSellingLimits {

    /**
     * Recomputed by a full recursive walk on every access. It contains the ids of nodes that have
     * limits or at least one time restriction.
     */
    val sellingLimitItemIds: Set<String>
        get() = getSellingLimitItemIds(this)

    val sellingLimits: ConcessionSellingLimits?
    val sellingTimeRestrictions: List<SellingTimeRestriction>
    val allChildrenForSellingLimits: List<IConcessionWithSellingLimits>
    val idForSellingLimits: String
    val nameForSellingLimits: String

    fun availabilityByDays(
        businessCalendar: IBusinessCalendar,
        stringResources: StringResources
    ): List<SellingTimeViewData> =
        sellingTimeRestrictions.sortedWith(compareBy { it.dayOfWeek }).mapNotNull {
            SellingTimeViewData.fromSellingTimeRestriction(it, businessCalendar, stringResources)
        }

    /**
     * Maps each id in the subtree that has a known quantity for the day to that quantity. Nodes
     * without limits, or with a null quantity, are left out.
     */
    fun itemsWithSellingLimits(day: BusinessDateComponent): Map<String, Int> {

        val map = mutableMapOf<String, Int>()

        sellingLimits?.availableSellingLimitQuantity(day)?.let {
            map[idForSellingLimits] = it
        }
        allChildrenForSellingLimits.forEach { child ->

            val childrenSellingLimits = child.itemsWithSellingLimits(day)
            map.mergeWith(childrenSellingLimits)
        }

        return map
    }

    fun itemsWithSellingTimeRestriction(
        day: BusinessDateComponent,
        selectedDayOfWeek: Int,
        time: BusinessTimeComponent,
        businessDayAdjustment: BusinessTimeComponent,
        stringResources: StringResources
    ): Map<String, String> {

        val map = mutableMapOf<String, String>()

        // Only the first restriction matching selectedDayOfWeek is used. When none matches, this
        // node adds nothing.
        sellingTimeRestrictions.firstOrNull { it.dayOfWeek == selectedDayOfWeek }?.let { restriction ->

            when (val availability = restriction.availability) {
                is SellingUnavailable? -> {
                    availability?.let { map[idForSellingLimits] = stringResources.getString(R.string.concession_unavailable) }
                }
                is SellingAvailable -> {
                    // item is available
                }
                is SellingRestricted -> {

                    // The item counts as available if the time falls inside any slot. Otherwise
                    // its id maps to a short text describing the available hours.
                    val isAvailableInTimeSlots = availability.hours.any {
                        it.isAvailable(time, businessDayAdjustment)
                    }

                    if (!isAvailableInTimeSlots) {
                        map[idForSellingLimits] =
                            availability.getAvailableHoursShortDisplayText(
                                time,
                                businessDayAdjustment,
                                stringResources
                            )
                    }
                }
            }
        }

        // Children are merged after this node's own entry is written.
        allChildrenForSellingLimits.forEach { child ->

            val childrenSellingLimits = child.itemsWithSellingTimeRestriction(
                day,
                selectedDayOfWeek,
                time,
                businessDayAdjustment,
                stringResources
            )

            map.mergeWith(childrenSellingLimits)
        }

        return map
    }

    companion object {
        /**
         * Recurses through each child's sellingLimitItemIds property, which calls back into this
         * function.
         */
        private fun getSellingLimitItemIds(item: IConcessionWithSellingLimits): Set<String> {

            val set = mutableSetOf<String>()

            if (item.sellingLimits != null || item.sellingTimeRestrictions.isNotEmpty()) {
                set.add(item.idForSellingLimits)
            }

            item.allChildrenForSellingLimits.forEach {
                set.addAll(it.sellingLimitItemIds)
            }

            return set
        }
    }
}
