/*
 * Turns restricted selling windows into display text for concessions. Both methods sort the
 * windows with compareTo against a business-day adjustment, so the order follows that comparison
 * rather than raw clock time. The full text lists every complete window. The short text names only
 * the next start after a given time. When nothing qualifies, both fall back to the unavailable
 * string.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.DateTimeFormatter
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent
import nz.co.garlerex.android.movie.abc.utils.orZero

data class SellingRestricted(
    val hours: List<SellingAvailableHour>
) : SellingAvailability() {

    fun getAvailableHoursDisplayText(businessDayAdjustment: BusinessTimeComponent, stringResources: StringResources): String {
        // Windows missing either end are dropped; for example, 9:00–12:00 and 13:00–17:00 give two
        // lines joined by a newline.
        val displayText = hours
            .sortedWith { o1, o2 -> o1.compareTo(o2, businessDayAdjustment) }
            .mapNotNull { hour ->
                val from = hour.from
                val to = hour.to
                if (from == null || to == null) {
                    null
                } else {
                    val startTime = DateTimeFormatter.formatShortTime(from.toLocalTime())
                    val endTime = DateTimeFormatter.formatShortTime(to.toLocalTime())
                    "$startTime - $endTime"
                }
            }
        return if (displayText.isEmpty()) {
            stringResources.getString(R.string.concession_unavailable)
        } else {
            displayText.joinToString("\n")
        }
    }

    fun getAvailableHoursShortDisplayText(
        time: BusinessTimeComponent,
        businessDayAdjustment: BusinessTimeComponent,
        stringResources: StringResources
    ): String {
        // First start time that lies after the given time
        val hoursUpcomingToday = hours
            .sortedWith { hour1, hour2 -> hour1.compareTo(hour2, businessDayAdjustment) }
            .map { it.from }
            .firstOrNull { it?.compareTo(time).orZero() > 0 }
        // Only a start strictly after time counts, so when every start is at or before it the
        // unavailable string is returned.
        return if (hoursUpcomingToday != null) {
            String.format(
                stringResources.getString(R.string.concession_available_from),
                DateTimeFormatter.formatShortTime(hoursUpcomingToday.toLocalTime())
            )
        } else {
            stringResources.getString(R.string.concession_unavailable)
        }
    }
}
