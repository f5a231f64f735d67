/*
 * Two static helpers that wrap Android DateUtils.formatDateTime with different flag sets. A null
 * DateTime skips formatting, and orEmpty turns the result into an empty string.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime

/**
 * Formats session times for sharing, in the device's locale and 12 or 24 hour setting.
 */
object ShowtimeFormatting {

    /**
     * The weekday, date and time of the show; empty when there is no time.
     */
    @JvmStatic
    fun formatDateTime(context: Context, showTime: DateTime?): String =
        showTime?.let {
            // Only the instant in epoch millis is passed on, so DateUtils formats it in the
            // device's default time zone, not the DateTime's own zone.
            DateUtils.formatDateTime(context, it.millis,
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        }.orEmpty()

    /**
     * The weekday and date of the show; empty when there is no time.
     */
    @JvmStatic
    fun formatDate(context: Context, showTime: DateTime?): String =
        showTime?.let {
            // The same call without FORMAT_SHOW_TIME, so only the weekday and date appear.
            DateUtils.formatDateTime(context, it.millis, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE)
        }.orEmpty()
}
