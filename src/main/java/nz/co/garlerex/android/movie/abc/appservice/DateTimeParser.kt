/*
 * Converts fixed-format date and time strings into Joda-Time values, and splits dates into
 * BusinessDateComponent year, month and day values. Both parsers return null for null input or for
 * text that does not match their pattern, so callers must handle null.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessDateComponent
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

object DateTimeParser {

    /**
     * Expects 24-hour HH:mm:ss, so "19:05:00" gives 19:05. Malformed text yields null without
     * logging.
     */
    fun toLocalTime(value: String?): LocalTime? = value?.let {
        try {
            DateTimeFormat
                .forPattern("HH:mm:ss")
                .parseDateTime(it)
                .toLocalTime()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun toIsoLocalDate(value: String?): LocalDate? = value?.let {
        try {
            DateTimeFormat
                .forPattern("yyyy-MM-dd")
                .parseDateTime(it)
                .toLocalDate()
        } catch (e: IllegalArgumentException) {
            // Unlike toLocalTime, a failed parse is logged before null is returned.
            Timber.e(e, "failed parse date string: $it")
            null
        }
    }

    /**
     * Joda months are 1-based, so March gives 3; the last value is the day of the month.
     */
    fun toBusinessDateComponent(date: LocalDate): BusinessDateComponent {
        val yr = date.year
        val mo = date.monthOfYear
        val dd = date.dayOfMonth
        return BusinessDateComponent(yr, mo, dd)
    }
}
