/*
 * Models a selling time slot with optional start and end times. Both compareTo and isAvailable
 * shift times by a business-day adjustment before comparing. compareTo orders slots by their
 * adjusted start, with a missing start sorting first. isAvailable tests whether a time falls
 * inclusively within the adjusted slot, and a slot missing either bound is never available.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent

data class SellingAvailableHour(
    val from: BusinessTimeComponent?,
    val to: BusinessTimeComponent?
) {
    /**
     * This takes an extra adjustment argument, so it is not the Comparable compareTo. Example: a
     * null start compared against a non-null start returns -1.
     */
    fun compareTo(
        other: SellingAvailableHour,
        businessDayAdjustment: BusinessTimeComponent
    ): Int {

        val fromComponent = from
        val otherFromComponent = other.from

        return when {
            fromComponent == null && otherFromComponent == null -> 0
            fromComponent == null -> -1
            otherFromComponent == null -> 1
            else -> {
                val adjustedFromA = fromComponent.adjustByBusinessDate(businessDayAdjustment, true)
                val adjustedFromB = otherFromComponent.adjustByBusinessDate(businessDayAdjustment, true)

                adjustedFromA.compareTo(adjustedFromB)
            }
        }
    }

    fun isAvailable(time: BusinessTimeComponent, businessDayAdjustment: BusinessTimeComponent): Boolean {
        val fromComponent = from
        val toComponent = to

        if (fromComponent == null || toComponent == null) {
            return false
        }

        // Only the start is adjusted with the flag set to true. The end and the selected time use
        // the default.
        val adjustedFromComponent = fromComponent.adjustByBusinessDate(businessDayAdjustment, true)
        val adjustedToComponent = toComponent.adjustByBusinessDate(businessDayAdjustment)
        val adjustedSelectedTime = time.adjustByBusinessDate(businessDayAdjustment)

        // Both ends are inclusive: a time equal to the adjusted start or the adjusted end counts
        // as available.
        return adjustedSelectedTime >= adjustedFromComponent &&
            adjustedSelectedTime <= adjustedToComponent
    }
}
