package nz.co.garlerex.android.movie.abc.appservice

import org.joda.time.chrono.f
import unnamed.DateFormatterFactory
import unnamed.LocalTime
import java.util.Locale

object DateTimeFormatter {

    fun formatShortTime(localTime: LocalTime): String = DateFormatterFactory.getTime().print(localTime)

    /**
     * dayOfWeek uses the chronology's numbering and the text follows the device locale.
     */
    fun formatDayOfWeek(dayOfWeek: Int): String {
        val chronology = f.getInstance()
        val stringValue = chronology.dayOfWeek().getAsText(
            dayOfWeek,
            Locale.getDefault()
        )
        return stringValue
    }
}
