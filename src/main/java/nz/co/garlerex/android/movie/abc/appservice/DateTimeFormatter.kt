/*
 * Formats Joda-Time values as display text in the device's default locale.
 */
package nz.co.garlerex.android.movie.abc.appservice

import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalTime
import java.util.Locale

object DateTimeFormatter {

    /**
     * Uses Joda's locale-dependent short time style, so 14:30 may print as "2:30 PM" or "14:30".
     */
    fun formatShortTime(localTime: LocalTime): String = DateTimeFormat.shortTime().print(localTime)

    /**
     * dayOfWeek uses ISO numbering, 1 for Monday to 7 for Sunday; 1 gives "Monday" in an English
     * locale.
     */
    fun formatDayOfWeek(dayOfWeek: Int): String {
        val chronology = ISOChronology.getInstance()
        val stringValue = chronology.dayOfWeek().getAsText(
            dayOfWeek,
            Locale.getDefault()
        )
        return stringValue
    }
}
